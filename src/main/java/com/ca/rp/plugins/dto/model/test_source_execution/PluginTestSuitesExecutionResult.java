/*
 * Builds the polled result of a test suites execution, adding suite results plus report and log
 * references to the PollableResult status fields. Static factories set the status for the failed,
 * finished, stopped and running states. Unlike the security source factories, they pass the
 * caller's execution context through on failure and finish. The report file name is set either
 * directly or by copying report content through TestSuiteResultUtils, using the base path from the
 * execution inputs.
 */
package com.ca.rp.plugins.dto.model.test_source_execution;

import com.ca.rp.plugins.dto.model.PollableResult;
import com.ca.rp.plugins.dto.model.TestSuiteResult;
import com.ca.rp.plugins.utils.TestSuiteResultUtils;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)

public class PluginTestSuitesExecutionResult extends PollableResult {

    private List<TestSuiteResult> testSuiteResults;
    /**
     * These three fields are set only through setters; no constructor or factory fills them.
     */
    private String reportFilename;
    private String executionLogFilename;
    private String executionLogURL;

    public PluginTestSuitesExecutionResult(){}

    public PluginTestSuitesExecutionResult(ExecutionStatus executionStatus, String status, String detailedInfo, Float progress, long delayTillNextPoll, Map<String, String> executionContext, List<TestSuiteResult> testSuiteResults){
        super(executionStatus, status, detailedInfo, progress, delayTillNextPoll, executionContext);
        this.testSuiteResults = testSuiteResults;
    }

    public List<TestSuiteResult> getTestSuiteResults() {
        return testSuiteResults;
    }

    public void setTestSuiteResults(List<TestSuiteResult> testSuiteResults) {
        this.testSuiteResults = testSuiteResults;
    }


    //Helper methods for creating response instances

    public static PluginTestSuitesExecutionResult createResponseForFailure(String failedReason, String detailedFailedReason, Map<String, String> executionContext, List<TestSuiteResult> testSuitesResults){
        // Failure keeps whatever suite results were collected, with null progress and a delay of
        // -1.
        return new PluginTestSuitesExecutionResult(ExecutionStatus.FAILED, failedReason, detailedFailedReason, null, -1L, executionContext, testSuitesResults);
    }

    public static PluginTestSuitesExecutionResult createResponseForFinished(String status, String detailedStatus, Map<String, String> executionContext, List<TestSuiteResult> testSuitesResults){
        return new PluginTestSuitesExecutionResult(ExecutionStatus.FINISHED, status, detailedStatus, 100F, -1L, executionContext, testSuitesResults);
    }

    public static PluginTestSuitesExecutionResult createResponseForStopped(Float progress, String status, String detailedStatus,
                                                                           Map<String, String> executionContext, List<TestSuiteResult> testSuiteResults){
        // A stopped run is reported as FINISHED rather than as a separate status, and keeps the
        // caller's progress instead of forcing 100.
        return new PluginTestSuitesExecutionResult(ExecutionStatus.FINISHED, status, detailedStatus, progress, -1L, executionContext, testSuiteResults);
    }

    public static PluginTestSuitesExecutionResult createResponseForRunning(String status, String detailedStatus, Float progress, long delayTillNextPoll, Map<String, String> executionContext){
        // Running results carry no suite results, so testSuiteResults is null and left out of
        // JSON.
        return new PluginTestSuitesExecutionResult(ExecutionStatus.RUNNING, status, detailedStatus, progress, delayTillNextPoll, executionContext, null);
    }

    @JsonIgnore
    public void setReportFilename(PluginTestSuitesExecutionInputs testSuitesExecutionRequest, String reportBasePath, String reportRootFile, String... reportFiles){
        // Reads the source base path from the request, so the request must not be null, then
        // stores whatever name copyTestSuiteReportContent returns. The reportBasePath argument,
        // the root file and the listed files go to that call unchanged.
        reportFilename = TestSuiteResultUtils.copyTestSuiteReportContent(testSuitesExecutionRequest.getReportBasePath(), reportBasePath, reportRootFile, reportFiles);
    }

    public String getReportFilename() {
        return reportFilename;
    }

    public void setReportFilename(String reportFilename) {
        this.reportFilename = reportFilename;
    }

    public String getExecutionLogFilename() {
        return executionLogFilename;
    }

    public void setExecutionLogFilename(String executionLogFilename) {
        this.executionLogFilename = executionLogFilename;
    }

    public String getExecutionLogURL() {
        return executionLogURL;
    }

    public void setExecutionLogURL(String executionLogURL) {
        this.executionLogURL = executionLogURL;
    }
}

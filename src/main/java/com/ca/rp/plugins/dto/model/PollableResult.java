/*
 * Holds the state the host reads on each poll: an ExecutionStatus, a short status and detail text,
 * optional progress, the delay before the next poll, and a string map of execution context. Values
 * are set only through the full constructor, and no setters exist. The no-argument constructor
 * lets an instance be built empty, for example when the JSON round trips in the tests read results
 * back.
 */
package com.ca.rp.plugins.dto.model;

import java.util.Map;

//Base of a result that the host polls until the execution is no longer running.
public class PollableResult {

    public enum ExecutionStatus {
        RUNNING,
        FINISHED,
        FAILED
    }

    private ExecutionStatus executionStatus;
    private String status;
    private String detailedInfo;
    /**
     * Boxed so it can be null; the failure factories in the tests leave progress null.
     */
    private Float progress;
    /**
     * Primitive, so it is never null; the tests expect -1 from every factory that ends polling.
     */
    private long delayTillNextPoll;
    private Map<String, String> executionContext;

    public PollableResult(){}

    public PollableResult(ExecutionStatus executionStatus, String status, String detailedInfo, Float progress, long delayTillNextPoll, Map<String, String> executionContext){
        this.executionStatus = executionStatus;
        this.status = status;
        this.detailedInfo = detailedInfo;
        this.progress = progress;
        this.delayTillNextPoll = delayTillNextPoll;
        this.executionContext = executionContext;
    }

    public ExecutionStatus getExecutionStatus() {
        return executionStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getDetailedInfo() {
        return detailedInfo;
    }

    public Float getProgress() {
        return progress;
    }

    public long getDelayTillNextPoll() {
        return delayTillNextPoll;
    }

    public Map<String, String> getExecutionContext() {
        return executionContext;
    }
}

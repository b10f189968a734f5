package com.ca.rp.plugins.dto.model.test_source_execution;

import com.ca.rp.plugins.dto.model.PollableInput;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
//Input object passed for launching a test-suites execution.
public class PluginTestSuitesExecutionInputs extends PollableInput {

    //Folder where the host wants the report files
    private String reportBasePath;

    public String getReportBasePath() {
        return reportBasePath;
    }
}

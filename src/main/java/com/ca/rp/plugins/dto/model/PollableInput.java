package com.ca.rp.plugins.dto.model;

//Base of the input of an execution that the host polls.
public class PollableInput {

    private String executionId;
    private String tenantId;

    public PollableInput(){}

    public PollableInput(String executionId, String tenantId){
        this.executionId = executionId;
        this.tenantId = tenantId;
    }

    public String getExecutionId() {
        return executionId;
    }

    public String getTenantId() {
        return tenantId;
    }
}

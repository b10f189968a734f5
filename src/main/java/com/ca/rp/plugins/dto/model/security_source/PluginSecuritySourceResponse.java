/*
 * Builds the polled result of a security source run, adding a list of security items and an
 * optional scan time to the PollableResult status fields. The three static factories fix the
 * execution status and default the other fields for the failed, running and finished states. Null
 * fields, such as the scan time outside the finished case, are dropped when serialized.
 */
package com.ca.rp.plugins.dto.model.security_source;

import com.ca.rp.plugins.dto.model.PollableResult;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PluginSecuritySourceResponse extends PollableResult {

    private List<PluginSecurityItem> pluginSecurityItems;
    /**
     * Boxed so it can be null; only the full constructor and createResponseForFinished set it.
     */
    private Long scanTime;

    public PluginSecuritySourceResponse(){}

    public PluginSecuritySourceResponse(ExecutionStatus executionStatus, String status, String detailedInfo, Float progress, long delayTillNextPoll, Map<String, String> executionContext, List<PluginSecurityItem> pluginSecurityItems, Long scanTime){
        super(executionStatus, status, detailedInfo, progress, delayTillNextPoll, executionContext);
        this.pluginSecurityItems = pluginSecurityItems;
        this.scanTime = scanTime;
    }

    public void setPluginSecurityItems(List<PluginSecurityItem> pluginSecurityItems) {
        this.pluginSecurityItems = pluginSecurityItems;
    }

    public List<PluginSecurityItem> getPluginSecurityItems() {
        return pluginSecurityItems;
    }

    public Long getScanTime(){
        return scanTime;
    }

    //Helper methods for creating response instances

    public static PluginSecuritySourceResponse createResponseForFailure(String failedReason, String detailedFailedReason){
        // Failure reports no progress and a delay of -1, and uses empty context and item lists
        // rather than nulls, so these appear in JSON as empty values.
        return new PluginSecuritySourceResponse(ExecutionStatus.FAILED, failedReason, detailedFailedReason, null, -1L, Collections.emptyMap(), Collections.emptyList(), null);
    }

    public static PluginSecuritySourceResponse createResponseForRunning(String status, String detailedStatus, Float progress, long delayTillNextPoll, Map<String, String> executionContext, List<PluginSecurityItem> pluginSecurityItems){
        // Running results may carry the items found so far and keep the caller's context and poll
        // delay; the scan time stays null.
        return new PluginSecuritySourceResponse(ExecutionStatus.RUNNING, status, detailedStatus, progress, delayTillNextPoll, executionContext, pluginSecurityItems, null);
    }

    public static PluginSecuritySourceResponse createResponseForFinished(String status, String detailedStatus, List<PluginSecurityItem> pluginSecurityItems, Long scanTime){
        // Finishing fixes progress at 100 and the delay at -1, and drops the execution context by
        // sending an empty map.
        return new PluginSecuritySourceResponse(ExecutionStatus.FINISHED, status, detailedStatus, 100F, -1L, Collections.emptyMap(), pluginSecurityItems, scanTime);
    }
}

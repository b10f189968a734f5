/*
 * Holds a template's service type and its parameter lists. When an explicit inputParameters list
 * is present, it takes precedence over parameters for callers that go through the ToUse accessors.
 * A dependency map can be built up across calls but is kept out of JSON in both directions.
 */
package com.ca.rp.plugins.dto.metadata;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TemplateHolder {
    private String serviceType;
    private List<ParameterHolder> parameters;
    private List<ParameterHolder> inputParameters;
    @JsonIgnore
    private Map<Object, ParameterPossibleValue> parameterDependency;

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public List<ParameterHolder> getParameters() {
        return parameters;
    }

    public void setParameters(List<ParameterHolder> parameters) {
        this.parameters = parameters;
    }

    public List<ParameterHolder> getInputParameters() {
        return inputParameters;
    }

    /**
     * Falls back to parameters only when inputParameters is null, so an empty inputParameters list
     * still wins.
     */
    public List<ParameterHolder> getInputParametersToUse() {
        return inputParameters != null ? inputParameters : parameters;
    }

    /**
     * Writes to the same list the getter would read, so a get, change, set cycle never moves data
     * between the two fields; when inputParameters is null, parameters is replaced.
     */
    public void setInputParametersToUse(List<ParameterHolder> parameters) {
        if(inputParameters != null) {
            this.inputParameters = parameters;
        } else {
            this.parameters = parameters;
        }
    }

    public void setInputParameters(List<ParameterHolder> inputParameters) {
        this.inputParameters = inputParameters;
    }

    @JsonIgnore
    public Map<Object, ParameterPossibleValue> getParameterDependency() {
        return parameterDependency;
    }

    @JsonIgnore
    public void addParameterDependency(Map<Object, ParameterPossibleValue> parametersDependency) {
        // The map is created lazily; putAll overwrites entries with equal keys, and a null
        // argument throws NullPointerException.
        if(parameterDependency == null) {
            parameterDependency = new HashMap<>();
        }
        parameterDependency.putAll(parametersDependency);
    }

}

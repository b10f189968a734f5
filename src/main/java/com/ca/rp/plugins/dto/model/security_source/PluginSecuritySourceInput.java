/*
 * Carries the endpoint and security source property maps along with the execution and tenant ids,
 * which the constructor hands to PollableInput. Unknown JSON properties are ignored on read, and
 * null maps are left out on write.
 */
package com.ca.rp.plugins.dto.model.security_source;

import com.ca.rp.plugins.dto.model.PollableInput;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
//Input object passed for launching a security source.
public class PluginSecuritySourceInput extends PollableInput {

    //Endpoint data
    private Map<String, String> endpointProperties;

    //Security source properties
    private Map<String, String> securitySourceProperties;


    /**
     * Leaves both maps null, so the getters return null until they are filled.
     */
    public PluginSecuritySourceInput(){}
    public PluginSecuritySourceInput(Map<String, String> endpointProperties,
                                     Map<String, String> securitySourceProperties, String executionId, String tenantId){
        super(executionId, tenantId);
        this.endpointProperties = endpointProperties;
        this.securitySourceProperties = securitySourceProperties;
    }

    public Map<String, String> getEndpointProperties() {
        return endpointProperties;
    }

    public Map<String, String> getSecuritySourceProperties() {
        return securitySourceProperties;
    }
}

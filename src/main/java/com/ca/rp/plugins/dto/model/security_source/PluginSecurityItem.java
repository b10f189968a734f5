/*
 * A single scan finding that holds only a severity. The no-argument constructor and the setter let
 * it be rebuilt from JSON, as SecuritySourceTest's round trip shows.
 */
package com.ca.rp.plugins.dto.model.security_source;

//One finding of a security scan.
public class PluginSecurityItem {

    private PluginSecurityItemSeverity severity;

    public PluginSecurityItem(){}

    public PluginSecurityItem(PluginSecurityItemSeverity severity){
        this.severity = severity;
    }

    public PluginSecurityItemSeverity getSeverity() {
        return severity;
    }

    public void setSeverity(PluginSecurityItemSeverity severity) {
        this.severity = severity;
    }
}

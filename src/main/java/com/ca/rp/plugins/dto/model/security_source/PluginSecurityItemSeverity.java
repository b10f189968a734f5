/*
 * Severity levels whose declared order gives NONE ordinal 0 through CRITICAL ordinal 4.
 */
package com.ca.rp.plugins.dto.model.security_source;

public enum PluginSecurityItemSeverity {
    NONE,
    LOW,
    MEDIUM,
    HIGH,
    CRITICAL
}

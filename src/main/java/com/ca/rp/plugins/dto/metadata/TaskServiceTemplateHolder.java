/*
 * Template subclass that reading a template with serviceType TASK produces.
 */
package com.ca.rp.plugins.dto.metadata;

public class TaskServiceTemplateHolder extends PluginServiceTemplateHolder {
}

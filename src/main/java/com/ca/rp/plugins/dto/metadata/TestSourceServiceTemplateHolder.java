/*
 * Template subclass that reading a template with serviceType TEST_SOURCE produces.
 */
package com.ca.rp.plugins.dto.metadata;

public class TestSourceServiceTemplateHolder extends PluginServiceTemplateHolder {
}

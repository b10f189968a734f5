/*
 * Template class read for the seven serviceTypes that ServiceTemplateTest lists.
 */
package com.ca.rp.plugins.dto.metadata;

public class PluginServiceTemplateHolderImpl extends PluginServiceTemplateHolder {
}

/*
 * Describes one plugin service template for Jackson. Jackson picks the concrete subclass from the
 * serviceType value already in the JSON, then fills the identity, name, description and url fields
 * declared here on top of the parameter lists inherited from TemplateHolder. TEST_SOURCE and TASK
 * get their own subclasses, while the other seven listed names all share
 * PluginServiceTemplateHolderImpl.
 */
package com.ca.rp.plugins.dto.metadata;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.validation.constraints.NotNull;

/**
 * EXISTING_PROPERTY with visible set to true means serviceType is used to choose the subtype and
 * is also read into the inherited serviceType field.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "serviceType", visible = true, include = JsonTypeInfo.As.EXISTING_PROPERTY)
@JsonSubTypes({@JsonSubTypes.Type(value = TestSourceServiceTemplateHolder.class, name = "TEST_SOURCE"),
@JsonSubTypes.Type(value = TaskServiceTemplateHolder.class, name = "TASK"),
@JsonSubTypes.Type(value = PluginServiceTemplateHolderImpl.class, name = "FILE_SOURCE"),
@JsonSubTypes.Type(value = PluginServiceTemplateHolderImpl.class, name = "CONTENT"),
@JsonSubTypes.Type(value = PluginServiceTemplateHolderImpl.class, name = "COMMIT_SOURCE"),
@JsonSubTypes.Type(value = PluginServiceTemplateHolderImpl.class, name="APPLICATION"),
@JsonSubTypes.Type(value = PluginServiceTemplateHolderImpl.class, name="CONNECTIVITY_TEST"),
@JsonSubTypes.Type(value = PluginServiceTemplateHolderImpl.class, name="SECRET"),
@JsonSubTypes.Type(value = PluginServiceTemplateHolderImpl.class, name="SECURITY_SOURCE")
})
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class PluginServiceTemplateHolder extends TemplateHolder {


    // Typed as Object so the id may arrive as a number, a string or another JSON value.
    @NotNull
    private Object uniqueId;
    @NotNull
    private String name;
    // The only field here without @NotNull, so it may be absent.
    private String description;
    @NotNull
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(Object uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}

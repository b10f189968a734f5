/*
 * Empty parameter holder; Jackson skips unknown JSON properties when reading it.
 */
package com.ca.rp.plugins.dto.metadata;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParameterHolder {
}

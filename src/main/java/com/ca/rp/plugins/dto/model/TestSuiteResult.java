package com.ca.rp.plugins.dto.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

//One test suite's result within a test-suites execution.
@JsonIgnoreProperties(ignoreUnknown = true)
public class TestSuiteResult {
}

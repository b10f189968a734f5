/*
 * Shared helper that compares all six PollableResult getters with expected values in one call, so
 * each factory test states a result's whole poll state. Progress is compared as Float objects, so
 * an expected null must meet a null.
 */
package com.ca.rp.plugins.dto.model;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class PollAssertions {

    public static void assertPoll(PollableResult result, PollableResult.ExecutionStatus executionStatus, String status,
                                  String detailedInfo, Float progress, long delayTillNextPoll, Map<String, String> executionContext) {
        assertEquals(executionStatus, result.getExecutionStatus());
        assertEquals(status, result.getStatus());
        assertEquals(detailedInfo, result.getDetailedInfo());
        assertEquals(progress, result.getProgress());
        assertEquals(delayTillNextPoll, result.getDelayTillNextPoll());
        assertEquals(executionContext, result.getExecutionContext());
    }
}

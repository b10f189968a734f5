/*
 * Checks PluginSecuritySourceInput's JSON round trip and what each PluginSecuritySourceResponse
 * factory fills in. The input test writes an input, adds an unknown property and reads it back.
 * The response test checks the failure, running and finished factories through assertPoll,
 * including the defaults each one supplies.
 */
package com.ca.rp.plugins.dto.model.security_source;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.ca.rp.plugins.dto.model.PollAssertions.assertPoll;
import static com.ca.rp.plugins.dto.model.PollableResult.ExecutionStatus.*;
import static org.junit.jupiter.api.Assertions.*;

class SecuritySourceTest {

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void inputKeepsItsMapsAndIdsThroughJson() throws Exception {
        Map<String, String> endpoint = Collections.singletonMap("host", "localhost");
        Map<String, String> source = Collections.singletonMap("project", "shop");
        String json = mapper.writeValueAsString(new PluginSecuritySourceInput(endpoint, source, "exec-1", "tenant-1"));
        // replaceFirst adds the property right after the first brace, so {"a":…} becomes
        // {"unknown":1,"a":…}. Reading must therefore tolerate unknown properties.
        PluginSecuritySourceInput read = mapper.readValue(json.replaceFirst("\\{", "{\"unknown\":1,"), PluginSecuritySourceInput.class);
        assertEquals(endpoint, read.getEndpointProperties());
        assertEquals(source, read.getSecuritySourceProperties());
        assertEquals("exec-1", read.getExecutionId());
        assertEquals("tenant-1", read.getTenantId());

        // A null securitySourceProperties is left out of the JSON, not written as null.
        assertFalse(mapper.writeValueAsString(new PluginSecuritySourceInput(endpoint, null, "exec-1", "tenant-1")).contains("securitySourceProperties"));
    }

    @Test
    void responsesCarryWhatTheirFactoriesSet() throws Exception {
        PluginSecuritySourceResponse failed = PluginSecuritySourceResponse.createResponseForFailure("Failed", "No access");
        // The failure factory fills in null progress, a delay of -1, an empty context, an empty
        // item list and a null scanTime.
        assertPoll(failed, FAILED, "Failed", "No access", null, -1L, Collections.emptyMap());
        assertEquals(Collections.emptyList(), failed.getPluginSecurityItems());
        assertNull(failed.getScanTime());

        Map<String, String> context = Collections.singletonMap("scanId", "42");
        List<PluginSecurityItem> found = Collections.singletonList(new PluginSecurityItem(PluginSecurityItemSeverity.LOW));
        PluginSecuritySourceResponse running = PluginSecuritySourceResponse.createResponseForRunning("Scanning", "Half", 50F, 3000L, context, found);
        assertPoll(running, RUNNING, "Scanning", "Half", 50F, 3000L, context);
        assertSame(found, running.getPluginSecurityItems());
        // The running factory sets no scanTime, and the missing scanTime does not appear in the
        // JSON.
        assertFalse(mapper.writeValueAsString(running).contains("scanTime"));

        List<PluginSecurityItem> items = Arrays.asList(new PluginSecurityItem(PluginSecurityItemSeverity.CRITICAL), new PluginSecurityItem(PluginSecurityItemSeverity.NONE));
        PluginSecuritySourceResponse finished = PluginSecuritySourceResponse.createResponseForFinished("Done", "2 findings", items, 1234L);
        PluginSecuritySourceResponse read = mapper.readValue(mapper.writeValueAsString(finished), PluginSecuritySourceResponse.class);
        // The finished factory fixes progress at 100 and the delay at -1 with an empty context.
        // After the round trip the items keep their severities in order, CRITICAL then NONE.
        assertPoll(read, FINISHED, "Done", "2 findings", 100F, -1L, Collections.emptyMap());
        assertEquals(1234L, read.getScanTime());
        assertEquals(Arrays.asList(PluginSecurityItemSeverity.CRITICAL, PluginSecurityItemSeverity.NONE),
                read.getPluginSecurityItems().stream().map(PluginSecurityItem::getSeverity).collect(Collectors.toList()));
    }
}

/*
 * Tests the PluginTestSuitesExecutionResult factories and their JSON, and the copying of report
 * files through setReportFilename. The first test checks the poll state each factory sets and
 * which properties a running result leaves out. The second builds a plugin report tree and a host
 * folder in a temporary directory, reads the request from JSON, copies the files and compares them
 * byte for byte.
 */
package com.ca.rp.plugins.dto.model.test_source_execution;

import com.ca.rp.plugins.dto.model.TestSuiteResult;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.ca.rp.plugins.dto.model.PollAssertions.assertPoll;
import static com.ca.rp.plugins.dto.model.PollableResult.ExecutionStatus.*;
import static org.junit.jupiter.api.Assertions.*;

class TestSuitesExecutionTest {

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void resultsCarryWhatTheirFactoriesSet() throws Exception {
        Map<String, String> context = Collections.singletonMap("runId", "7");
        // The same list goes to all three ending factories, so the assertSame calls below show
        // that each result keeps that instance.
        List<TestSuiteResult> suites = Arrays.asList(new TestSuiteResult(), new TestSuiteResult());

        PluginTestSuitesExecutionResult failed = PluginTestSuitesExecutionResult.createResponseForFailure("Failed", "Lost", context, suites);
        assertPoll(failed, FAILED, "Failed", "Lost", null, -1L, context);
        PluginTestSuitesExecutionResult finished = PluginTestSuitesExecutionResult.createResponseForFinished("Done", "All", context, suites);
        assertPoll(finished, FINISHED, "Done", "All", 100F, -1L, context);
        PluginTestSuitesExecutionResult stopped = PluginTestSuitesExecutionResult.createResponseForStopped(40F, "Stopped", "User", context, suites);
        // The stopped factory reports FINISHED but keeps the partial progress it was given, 40,
        // instead of 100.
        assertPoll(stopped, FINISHED, "Stopped", "User", 40F, -1L, context);
        for (PluginTestSuitesExecutionResult result : Arrays.asList(failed, finished, stopped)) {
            assertSame(suites, result.getTestSuiteResults());
        }

        PluginTestSuitesExecutionResult running = PluginTestSuitesExecutionResult.createResponseForRunning("Running", "Suite 1", 10F, 5000L, context);
        assertPoll(running, RUNNING, "Running", "Suite 1", 10F, 5000L, context);
        String json = mapper.writeValueAsString(running);
        // None of these four property names appears in the running result's JSON.
        for (String omitted : new String[]{"testSuiteResults", "reportFilename", "executionLogFilename", "executionLogURL"}) {
            assertFalse(json.contains(omitted), omitted);
        }
        // Reading the running JSON back restores the same poll state.
        assertPoll(mapper.readValue(json, PluginTestSuitesExecutionResult.class), RUNNING, "Running", "Suite 1", 10F, 5000L, context);
        // A finished result with two suites keeps both after a round trip.
        assertEquals(2, mapper.readValue(mapper.writeValueAsString(finished), PluginTestSuitesExecutionResult.class).getTestSuiteResults().size());
    }

    @Test
    void reportFilesAreCopiedIntoTheRequestsReportBasePath(@TempDir Path temp) throws Exception {
        // Creates temp/plugin/report/css. index.html and data.json go one level up in report,
        // through resolveSibling, and style.css goes inside css.
        Path source = Files.createDirectories(temp.resolve("plugin/report/css"));
        Path target = temp.resolve("host");
        Files.createDirectories(target);
        Files.write(source.resolveSibling("index.html"), "<html/>".getBytes());
        Files.write(source.resolveSibling("data.json"), "{}".getBytes());
        Files.write(source.resolve("style.css"), "body{}".getBytes());
        // An existing host copy with different content shows that copying overwrites files already
        // there.
        Files.write(target.resolve("index.html"), "older".getBytes());
        PluginTestSuitesExecutionInputs request = mapper.readValue(
                "{\"executionId\":\"e\",\"tenantId\":\"t\",\"reportBasePath\":\"" + target + "\"}", PluginTestSuitesExecutionInputs.class);
        // The relative report names resolve against temp/plugin/report.
        String sourceBase = source.getParent().toString();

        PluginTestSuitesExecutionResult result = new PluginTestSuitesExecutionResult();
        result.setReportFilename(request, sourceBase, "index.html", "data.json", "css/style.css");
        // The reported name is the root file's path relative to reportBasePath: host/index.html
        // becomes "index.html". css/style.css lands in host/css, which is created by the copy.
        assertEquals("index.html", result.getReportFilename());
        for (String file : new String[]{"index.html", "data.json", "css/style.css"}) {
            assertArrayEquals(Files.readAllBytes(source.getParent().resolve(file)), Files.readAllBytes(target.resolve(file)), file);
        }

        // A report file that does not exist in the source makes the call throw
        // UncheckedIOException.
        assertThrows(UncheckedIOException.class, () -> result.setReportFilename(request, sourceBase, "index.html", "missing.xml"));
    }
}

/*
 * Reads a JSON service template from the file at args[0], prints which concrete template class
 * Jackson chose and how many input parameters it will use, then builds two poll results through
 * their static factories and prints each as JSON from the same ObjectMapper. Any read or write
 * failure propagates out of main.
 */
import com.ca.rp.plugins.dto.metadata.PluginServiceTemplateHolder;
import com.ca.rp.plugins.dto.model.security_source.PluginSecurityItem;
import com.ca.rp.plugins.dto.model.security_source.PluginSecurityItemSeverity;
import com.ca.rp.plugins.dto.model.security_source.PluginSecuritySourceResponse;
import com.ca.rp.plugins.dto.model.test_source_execution.PluginTestSuitesExecutionResult;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

//Reads the service template named by the first argument, then prints a finished security-source
//response and a running test-suites result as JSON.
public class Example {

    public static void main(String[] args) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        // Without a first argument this throws ArrayIndexOutOfBoundsException. The runtime class
        // follows the file's serviceType; for example, TASK gives TaskServiceTemplateHolder.
        PluginServiceTemplateHolder template = mapper.readValue(new File(args[0]), PluginServiceTemplateHolder.class);
        System.out.println("Template class: " + template.getClass().getSimpleName());
        System.out.println("Input parameters to use: " + template.getInputParametersToUse().size());

        // The scan time is the current epoch milliseconds, and the two items keep their list
        // order, HIGH then LOW.
        PluginSecuritySourceResponse finished = PluginSecuritySourceResponse.createResponseForFinished("Finished", "2 findings",
                Arrays.asList(new PluginSecurityItem(PluginSecurityItemSeverity.HIGH), new PluginSecurityItem(PluginSecurityItemSeverity.LOW)),
                System.currentTimeMillis());
        System.out.println("Security source: " + mapper.writeValueAsString(finished));

        // Progress is 33 and the delay before the next poll is 5000; the one-entry context map is
        // passed to the result as given.
        PluginTestSuitesExecutionResult running = PluginTestSuitesExecutionResult.createResponseForRunning("Running", "Suite 1 of 3",
                33F, 5000L, Collections.singletonMap("runId", "7"));
        System.out.println("Test suites: " + mapper.writeValueAsString(running));
    }
}

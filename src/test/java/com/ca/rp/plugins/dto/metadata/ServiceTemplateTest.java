/*
 * Checks four things about PluginServiceTemplateHolder. JSON reading picks a subclass from
 * serviceType, fills the common fields and ignores unknown properties. getInputParametersToUse and
 * its setter act on inputParameters when present and on parameters otherwise. Parameter
 * dependencies merge by key and never appear in JSON. Bean Validation flags a missing uniqueId,
 * name and url. Every test builds its input through read.
 */
package com.ca.rp.plugins.dto.metadata;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.InvalidTypeIdException;
import org.junit.jupiter.api.Test;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class ServiceTemplateTest {

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Builds {"serviceType":"<serviceType>"<otherFields>} by plain concatenation, so otherFields
     * must be empty or start with a comma, and neither argument may hold an unescaped quote. For
     * example, read("TASK", "") parses {"serviceType":"TASK"}.
     */
    private PluginServiceTemplateHolder read(String serviceType, String otherFields) throws Exception {
        return mapper.readValue("{\"serviceType\":\"" + serviceType + "\"" + otherFields + "}", PluginServiceTemplateHolder.class);
    }

    @Test
    void templateBecomesTheSubclassOfItsServiceType() throws Exception {
        // The trailing "unknown":1 shows that an unrecognised property does not stop reading.
        PluginServiceTemplateHolder holder = read("TEST_SOURCE", ",\"uniqueId\":{\"id\":7},\"name\":\"Suites\","
                + "\"description\":\"Runs suites\",\"url\":\"http://localhost/plugin\",\"parameters\":[{\"key\":\"a\"}],\"unknown\":1");
        assertEquals(TestSourceServiceTemplateHolder.class, holder.getClass());
        assertEquals("TEST_SOURCE", holder.getServiceType());
        // The uniqueId object reads back as a Map whose value is the Integer 7, so it equals a
        // singletonMap.
        assertEquals(Collections.singletonMap("id", 7), holder.getUniqueId());
        assertEquals("Suites", holder.getName());
        assertEquals("Runs suites", holder.getDescription());
        assertEquals("http://localhost/plugin", holder.getUrl());
        assertEquals(1, holder.getParameters().size());

        assertEquals(TaskServiceTemplateHolder.class, read("TASK", "").getClass());
        for (String type : new String[]{"FILE_SOURCE", "CONTENT", "COMMIT_SOURCE", "APPLICATION", "CONNECTIVITY_TEST", "SECRET", "SECURITY_SOURCE"}) {
            assertEquals(PluginServiceTemplateHolderImpl.class, read(type, "").getClass(), type);
        }
        // A serviceType outside the known set fails with InvalidTypeIdException; there is no
        // fallback class.
        assertThrows(InvalidTypeIdException.class, () -> read("UNLISTED", ""));
    }

    @Test
    void inputParametersToUsePreferInputParametersAndFallBackToParameters() throws Exception {
        List<ParameterHolder> replaced = Collections.singletonList(new ParameterHolder());
        PluginServiceTemplateHolder holder = read("TASK", ",\"parameters\":[{}]");
        // With only parameters present, the getter returns that very list, and the setter then
        // replaces parameters.
        assertSame(holder.getParameters(), holder.getInputParametersToUse());
        holder.setInputParametersToUse(replaced);
        assertSame(replaced, holder.getParameters());

        holder = read("TASK", ",\"parameters\":[{}],\"inputParameters\":[{},{}]");
        // With both lists present, inputParameters wins: it yields 2 elements, not the 1 in
        // parameters.
        assertEquals(2, holder.getInputParametersToUse().size());
        holder.setInputParametersToUse(replaced);
        assertSame(replaced, holder.getInputParameters());
        assertNotSame(replaced, holder.getParameters());
    }

    @Test
    void parameterDependenciesMergeAndStayOutOfJson() throws Exception {
        PluginServiceTemplateHolder holder = read("TASK", ",\"parameterDependency\":{\"a\":{}}");
        // A parameterDependency in the input JSON is not read, so the getter stays null.
        assertNull(holder.getParameterDependency());
        holder.addParameterDependency(Collections.singletonMap("a", new ParameterPossibleValue()));
        Map<Object, ParameterPossibleValue> later = new HashMap<>();
        later.put("a", new ParameterPossibleValue());
        later.put("b", new ParameterPossibleValue());
        holder.addParameterDependency(later);
        // ParameterPossibleValue keeps identity equality, so this equality holds only if the
        // second call's entry for "a" replaced the first call's entry.
        assertEquals(later, holder.getParameterDependency());
        assertFalse(mapper.writeValueAsString(holder).contains("parameterDependency"));
    }

    @Test
    void validatorReportsMissingUniqueIdNameAndUrl() throws Exception {
        Validator validator = Validation.buildDefaultValidatorFactory().getValidator();
        // A SECRET template holding only serviceType yields exactly three violations, one each for
        // uniqueId, name and url. The next line shows that a plain number 1 is an acceptable
        // uniqueId.
        assertEquals(new HashSet<>(Arrays.asList("uniqueId", "name", "url")), validator.validate(read("SECRET", "")).stream()
                .map(ConstraintViolation::getPropertyPath).map(Object::toString).collect(Collectors.toSet()));
        assertTrue(validator.validate(read("SECRET", ",\"uniqueId\":1,\"name\":\"n\",\"url\":\"u\"")).isEmpty());
    }
}

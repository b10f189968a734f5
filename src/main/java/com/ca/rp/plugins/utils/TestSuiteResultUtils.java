package com.ca.rp.plugins.utils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class TestSuiteResultUtils {

    private TestSuiteResultUtils(){}

    /**
     * Copies the report root file and the other report files, named relative to sourceBasePath,
     * to the same relative paths under targetBasePath, replacing older copies. Returns the root
     * file's path relative to targetBasePath. An I/O failure is thrown as UncheckedIOException.
     */
    public static String copyTestSuiteReportContent(String targetBasePath, String sourceBasePath, String reportRootFile, String... reportFiles){
        Path rootCopy = copy(targetBasePath, sourceBasePath, reportRootFile);
        for (String reportFile : reportFiles) {
            copy(targetBasePath, sourceBasePath, reportFile);
        }
        return Paths.get(targetBasePath).relativize(rootCopy).toString();
    }

    private static Path copy(String targetBasePath, String sourceBasePath, String file){
        Path target = Paths.get(targetBasePath, file);
        try {
            Files.createDirectories(target.getParent());
            return Files.copy(Paths.get(sourceBasePath, file), target, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

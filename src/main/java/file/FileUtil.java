/*
 * Reads a whole file into one byte array through java.nio, and an IOException reaches the caller.
 */
package file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * File helpers.
 */
public class FileUtil {

    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}

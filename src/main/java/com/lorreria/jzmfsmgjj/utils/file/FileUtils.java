/*
 * Copies a stream or a file into a file at a given path. copyFile opens the source and hands it to
 * inputStreamToFile, which takes ownership of the stream and closes it.
 */
package com.lorreria.jzmfsmgjj.utils.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies files and streams into files.
 */
public final class FileUtils {

    /** Writes the stream to path and closes it; returns the file written. */
    public static File inputStreamToFile(InputStream in, String path) throws IOException {
        File file = new File(path);
        // The caller's stream is adopted into the try, so it is closed even when opening or
        // writing the output fails; an existing file at path is overwritten.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at end of stream.
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /** Copies source to target; a failure is printed. */
    public static void copyFile(String source, String target) {
        try {
            // A missing source throws FileNotFoundException, which is an IOException, so it
            // reaches the same catch.
            inputStreamToFile(new FileInputStream(source), target);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Copies a file to a destination path in 8 KB chunks, creating any missing parent directories
 * first. It returns true on success; on an IOException it logs the error and returns false.
 */
package com.activeandroid.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileEx {

    public static Boolean copy(String source, String destination) {
        Boolean copied = false;
        try {
            File file = new File(destination);
            // Creating the parents lets the output stream open inside a folder that does not exist
            // yet. The result of mkdirs is not checked.
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();

            // try-with-resources closes both streams, even when a read or write throws.
            try (InputStream is = new FileInputStream(source);
                 OutputStream os = new FileOutputStream(destination)) {
                byte[] data = new byte[8192];
                int length;

                while ((length = is.read(data, 0, data.length)) > 0) {
                    os.write(data, 0, length);
                }

                os.flush();
            }
            copied = true;

        } catch (IOException e) {
            Log.e("Failed to open file", e);
            copied = false;
        }

        return copied;
    }

}

/*
 * Stream helpers: readStream decodes a whole stream into one string, and closeQuietly closes a
 * resource and logs any failure instead of throwing it.
 */
package olla.mobile.sevendaysjournal.util;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class StreamUtils {

    public static String readStream(InputStream in, String charsetName)
        throws IOException {
        BufferedReader reader = null;
        try {
            reader =
                new BufferedReader(new InputStreamReader(in, Charset
                    .forName(charsetName)));
            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            // readLine drops each line terminator, and one "\n" is appended per line. So "a\r\nb"
            // becomes "a\nb\n", and empty input yields "".
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append("\n");
            }
            return stringBuilder.toString();
        } finally {
            // Closing the reader also closes the wrapped stream.
            closeQuietly(reader);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }

        } catch (Exception e) {
            // Logged with an empty tag and never rethrown; null closeables are skipped above.
            Logger.error("", e.getMessage(), e);
        }
    }
}

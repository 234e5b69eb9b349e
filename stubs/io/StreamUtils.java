package io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// Stand-in for Play services' stream helper: copies a stream in chunks (its only caller closes
// the streams itself).
public final class StreamUtils {
    public static void copy(InputStream input, OutputStream output, boolean close, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        int read;
        while ((read = input.read(buffer, 0, bufferSize)) != -1) {
            output.write(buffer, 0, read);
        }
    }
}

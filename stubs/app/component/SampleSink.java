package app.component;

import java.io.ByteArrayOutputStream;

// Stand-in for the media extractor's track output: collects sample bytes until released.
public class SampleSink {
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();
    public boolean released;

    /**
     * Returns the bytes read, or -1 at the end of the input where the end is allowed.
     */
    public int writeSampleData(ByteSource input, int length, boolean allowEndOfInput, int sampleDataPart) {
        byte[] buffer = new byte[length];
        int read = input.read(buffer, 0, length);
        if (read == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new IllegalStateException("Unexpected end of input");
        }
        data.write(buffer, 0, read);
        return read;
    }

    public void release() {
        released = true;
        data.reset();
    }
}

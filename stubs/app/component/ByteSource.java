package app.component;

// Stand-in for the media extractor's input: reads up to length bytes, -1 at the end.
public interface ByteSource {
    int read(byte[] buffer, int offset, int length);
}

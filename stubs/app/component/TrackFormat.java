package app.component;

// Stand-in for the media player's track format.
public class TrackFormat {
    /**
     * Only three of the player format's many fields.
     */
    public final String containerMimeType;
    public final String sampleMimeType;
    public final String codecs;

    public TrackFormat(String containerMimeType, String sampleMimeType, String codecs) {
        this.containerMimeType = containerMimeType;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
    }
}

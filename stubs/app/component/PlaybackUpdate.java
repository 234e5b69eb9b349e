package app.component;

// Stand-in for the media player's playback info update from its playback thread.
public class PlaybackUpdate {
    public final PlaybackState playbackState;
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public boolean hasPlayWhenReadyReason;
    public int playWhenReadyReason;

    public PlaybackUpdate(PlaybackState playbackState) {
        this.playbackState = playbackState;
    }
}

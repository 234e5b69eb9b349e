package app.component;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the media player: the bookkeeping of acknowledged updates, its source holders and
// the playback info it applied last.
public class PlayerEngine {
    public static final class SourceHolder {
        public MediaTimeline timeline;
    }

    public final List<SourceHolder> sourceHolders = new ArrayList<>();
    public PlaybackState playbackState;
    public int pendingOperationCount;
    public boolean hasPendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyReason;
    public int maskingWindowIndex;
    public long maskingPositionMs;
    public int updateCount;
    public boolean lastDiscontinuity;
    public long lastDiscontinuityPositionUs;

    public PlayerEngine(PlaybackState playbackState) {
        this.playbackState = playbackState;
    }

    /**
     * A position in a period as a position in the period's window.
     */
    public long toWindowPositionUs(MediaTimeline timeline, PlaybackState.PeriodId periodId, long positionUs) {
        return positionUs + timeline.periodOffsetsUs[periodId.periodIndex];
    }

    public void updatePlaybackInfo(PlaybackState state, int timelineChangeReason, int playWhenReadyReason, boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int mediaItemIndex) {
        playbackState = state;
        updateCount++;
        lastDiscontinuity = positionDiscontinuity;
        lastDiscontinuityPositionUs = discontinuityPositionUs;
    }
}

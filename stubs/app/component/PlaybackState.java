package app.component;

// Stand-in for the media player's playback info: timeline, playing period and positions.
public class PlaybackState {
    public static final class PeriodId {
        public final int periodIndex;
        public final int adGroupIndex;

        public PeriodId(int periodIndex, int adGroupIndex) {
            this.periodIndex = periodIndex;
            this.adGroupIndex = adGroupIndex;
        }

        public boolean isAd() {
            return adGroupIndex != -1;
        }

        @Override
        public boolean equals(Object other) {
            // Compares only these two indexes; the media player's period id also compares the ad's
            // index in its group.
            return other instanceof PeriodId && periodIndex == ((PeriodId) other).periodIndex
                    && adGroupIndex == ((PeriodId) other).adGroupIndex;
        }

        @Override
        public int hashCode() {
            return periodIndex * 31 + adGroupIndex;
        }
    }

    public final MediaTimeline timeline;
    public final PeriodId periodId;
    public final long positionUs;
    public final long requestedPositionUs;

    public PlaybackState(MediaTimeline timeline, PeriodId periodId, long positionUs, long requestedPositionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.positionUs = positionUs;
        this.requestedPositionUs = requestedPositionUs;
    }
}

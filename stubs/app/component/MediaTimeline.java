package app.component;

// Stand-in for the media player's timeline: the start of each period within its window.
public class MediaTimeline {
    public final long[] periodOffsetsUs;

    public MediaTimeline(long... periodOffsetsUs) {
        this.periodOffsetsUs = periodOffsetsUs;
    }

    public boolean isEmpty() {
        return periodOffsetsUs.length == 0;
    }
}

package app.component;

// Stand-in for the media player's timeline made of child timelines, one per media source, their
// periods in order.
public class CompositeTimeline extends MediaTimeline {
    public final MediaTimeline[] timelines;

    public CompositeTimeline(MediaTimeline... timelines) {
        super(concat(timelines));
        this.timelines = timelines;
    }

    private static long[] concat(MediaTimeline[] timelines) {
        int count = 0;
        for (MediaTimeline timeline : timelines) {
            count += timeline.periodOffsetsUs.length;
        }
        long[] offsets = new long[count];
        int next = 0;
        for (MediaTimeline timeline : timelines) {
            System.arraycopy(timeline.periodOffsetsUs, 0, offsets, next, timeline.periodOffsetsUs.length);
            next += timeline.periodOffsetsUs.length;
        }
        return offsets;
    }
}

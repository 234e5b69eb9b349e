package app.component;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the ads SDK's media player view: its event sink, listener and the last bitrate; its
// error status names are never looked up, so none is kept.
public class MediaPlayerView {
    public static final Map<Integer, String> statusNames = new HashMap<>();

    public EventSink eventSink;
    public MediaViewListener listener;
    public Integer bitrate;
}

package app.component;

import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the ads SDK's media player view: its event sink, listener and the last bitrate.
public class MediaPlayerView {
    public static final Map<Integer, String> statusNames = new HashMap<>();

    static {
        statusNames.put(MediaPlayer.MEDIA_ERROR_UNKNOWN, "MEDIA_ERROR_UNKNOWN");
        statusNames.put(MediaPlayer.MEDIA_ERROR_SERVER_DIED, "MEDIA_ERROR_SERVER_DIED");
        statusNames.put(MediaPlayer.MEDIA_ERROR_IO, "MEDIA_ERROR_IO");
        statusNames.put(MediaPlayer.MEDIA_ERROR_MALFORMED, "MEDIA_ERROR_MALFORMED");
        statusNames.put(MediaPlayer.MEDIA_ERROR_UNSUPPORTED, "MEDIA_ERROR_UNSUPPORTED");
        statusNames.put(MediaPlayer.MEDIA_ERROR_TIMED_OUT, "MEDIA_ERROR_TIMED_OUT");
    }

    public EventSink eventSink;
    public MediaViewListener listener;
    public Integer bitrate;
}

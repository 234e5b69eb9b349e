package app.component;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Stand-in for the ads SDK's host of a video player's events: keeps each event it was sent.
public class PlayerEventHost implements EventSink {
    public final List<String> names = new ArrayList<>();
    public final List<Map<String, ?>> params = new ArrayList<>();

    @Override
    public void dispatchEvent(String name, Map<String, ?> params) {
        this.names.add(name);
        this.params.add(params);
    }
}

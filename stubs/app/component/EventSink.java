package app.component;

import java.util.Map;

// Stand-in for the ads SDK's receiver of named events with string parameters.
public interface EventSink {
    void dispatchEvent(String name, Map<String, ?> params);
}

package app.component;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import util.MainThread;

// Stand-in for the ads SDK's javascript engine over a web view; the view keeps the page it loaded,
// the scripts it ran and its message handlers by path.
public class JavascriptEngine {
    public static final class ScriptView {
        public final List<String> scripts = new ArrayList<>();
        public final Map<String, EngineMessageHandler> handlers = new HashMap<>();
        private final DefaultPageClient pageClient = new DefaultPageClient();
        public String html;

        public void evaluate(String script) {
            scripts.add(script);
        }

        public void loadHtml(String html) {
            this.html = html;
        }

        public DefaultPageClient getPageClient() {
            return pageClient;
        }

        public void addHandler(String path, EngineMessageHandler handler) {
            handlers.put(path, handler);
        }
    }

    public final ScriptView webView;

    /**
     * A web view can only be made with a context.
     */
    public JavascriptEngine(Context context, String versionInfo) {
        Objects.requireNonNull(context, "context");
        this.webView = new ScriptView();
    }

    public static void post(Runnable task) {
        MainThread.handler.post(task);
    }
}

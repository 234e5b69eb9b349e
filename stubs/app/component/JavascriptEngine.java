package app.component;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import util.MainThread;

// Stand-in for the ads SDK's javascript engine over a web view; the view keeps the scripts it ran
// (it renders no page and sends no messages, so a loaded page and the message handlers are dropped).
public class JavascriptEngine {
    public static final class ScriptView {
        public final List<String> scripts = new ArrayList<>();
        private final DefaultPageClient pageClient = new DefaultPageClient();

        public void evaluate(String script) {
            scripts.add(script);
        }

        public void loadHtml(String html) {
        }

        public DefaultPageClient getPageClient() {
            return pageClient;
        }

        public void addHandler(String path, EngineMessageHandler handler) {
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

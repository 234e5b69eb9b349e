package overlay;

import app.component.JavascriptEngine;

// Stand-in for the ads SDK's task that loads a page referencing a script URL into a javascript engine.
public final class ScriptUrlLoader implements Runnable {
    private final JavascriptEngine engine;
    private final String html;

    public ScriptUrlLoader(JavascriptEngine engine, String html) {
        this.engine = engine;
        this.html = html;
    }

    @Override
    public void run() {
        engine.webView.loadHtml(html);
    }
}

package html;

import app.component.JavascriptEngine;

// Stand-in for the ads SDK's task that loads an HTML page into a javascript engine.
public class HtmlLoader implements Runnable {
    private final JavascriptEngine engine;
    private final String html;

    public HtmlLoader(JavascriptEngine engine, String html) {
        this.engine = engine;
        this.html = html;
    }

    @Override
    public void run() {
        engine.webView.loadHtml(html);
    }
}

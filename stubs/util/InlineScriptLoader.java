package util;

import app.component.JavascriptEngine;

// Stand-in for the ads SDK's task that runs an inline script in a javascript engine.
public final class InlineScriptLoader implements Runnable {
    private final JavascriptEngine engine;
    private final String script;

    public InlineScriptLoader(JavascriptEngine engine, String script) {
        this.engine = engine;
        this.script = script;
    }

    @Override
    public void run() {
        engine.webView.evaluate(script);
    }
}

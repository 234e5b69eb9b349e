package overlay;

import app.component.JavascriptEngine;

import html.HtmlLoader;

// Stand-in for the ads SDK's task that loads a page referencing a script URL into a javascript
// engine: the HTML page loader under its other name.
public final class ScriptUrlLoader extends HtmlLoader {
    public ScriptUrlLoader(JavascriptEngine engine, String html) {
        super(engine, html);
    }
}

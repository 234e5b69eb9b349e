package app.component;

import android.content.Context;

// Stand-in for the ads SDK's javascript engine factory: the context, SDK version and the engine's
// source (a script URL, an HTML page or an inline script).
public class JavascriptEngineLoader {
    public final Context context;
    public final String versionInfo;
    public final String source;

    public JavascriptEngineLoader(Context context, String versionInfo, String source) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.source = source;
    }
}

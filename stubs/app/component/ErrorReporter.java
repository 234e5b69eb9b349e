package app.component;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for the ads SDK's crash and error reporter: one per context; keeps what was reported.
public class ErrorReporter {
    private static final Map<Context, ErrorReporter> byContext = new HashMap<>();

    public final Context context;
    public final String versionInfo;
    public final List<String> reports = new ArrayList<>();

    public ErrorReporter(Context context, String versionInfo) {
        this.context = context;
        this.versionInfo = versionInfo;
    }

    public static synchronized ErrorReporter forContext(Context context, String versionInfo) {
        ErrorReporter reporter = byContext.get(context);
        if (reporter == null) {
            reporter = new ErrorReporter(context, versionInfo);
            byContext.put(context, reporter);
        }
        return reporter;
    }

    public synchronized void report(Throwable error, String source) {
        reports.add(source + ": " + error);
    }
}

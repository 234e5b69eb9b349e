package app.component;

import android.content.Context;

// Stand-in for the ads SDK's process state: the application context and the SDK version.
public class ProcessState {
    public Context context;
    public String versionInfo;
}

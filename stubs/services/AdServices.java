/*
 * Single shared instance holding process-wide ad service objects, each made at class load.
 */
package services;

import app.component.ErrorReporter;
import app.component.ProcessState;
import overlay.OverlayLauncher;

// Stand-in for the ads SDK's process-wide service registry.
public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final ProcessState processState = new ProcessState();
    public final OverlayLauncher overlayLauncher = new OverlayLauncher();
    public final ErrorReporter errorReporter = new ErrorReporter(null, null);
}

package measurement;

import app.component.Flag;

// Stand-in for the measurement SDK's config flags.
public final class MeasurementFlags {
    public static final Flag<String> configFlag = new Flag<>("measurement.config", "");
}

// Stands in for the values the ads SDK's engine component builds: each holds, in order, the values
// it was built from (what its factory's providers gave, and the module it came from).
package app.component;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Holder {
    public final List<Object> parts;

    public Holder(Object... parts) {
        this.parts = Collections.unmodifiableList(Arrays.asList(parts.clone()));
    }
}

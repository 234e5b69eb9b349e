// Stands in for the locale holder of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.locale;

import app.component.Holder;

public final class LocaleHolder extends Holder {
    public LocaleHolder(Object... parts) {
        super(parts);
    }
}

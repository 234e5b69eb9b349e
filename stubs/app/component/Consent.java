// Stands in for the consent form of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class Consent extends Holder {
    public Consent(Object... parts) {
        super(parts);
    }
}

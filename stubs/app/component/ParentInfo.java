// Stands in for the info of the parent of the ad of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class ParentInfo extends Holder {
    public ParentInfo(Object... parts) {
        super(parts);
    }
}

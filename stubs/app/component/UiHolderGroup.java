// Stands in for the group over the set of UI-holder listeners of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class UiHolderGroup extends Holder {
    public UiHolderGroup(Object... parts) {
        super(parts);
    }
}

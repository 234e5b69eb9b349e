// Stands in for the path resolver over the set of callback listeners of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class PathResolver extends Holder {
    public PathResolver(Object... parts) {
        super(parts);
    }
}

// Stands in for the ads SDK's four-provider factories: the kind picks the value built from the four
// values.
package app.component;

public final class QuadFactory<T> extends Factory<T> {
    public QuadFactory(Provider<?> first, Provider<?> second, Provider<?> third, Provider<?> fourth,
            int kind) {
        super(kind, first, second, third, fourth);
    }

    @Override
    protected Object build(Object[] v) {
        switch (kind) {
            case 0:
                return new Payload(v);
            case 4:
                return new Tracker(v);
            case 5:
                return new StyleHolder(v);
            case 28:
                return new SizeSpec(v);
            default:
                throw unknownKind();
        }
    }
}

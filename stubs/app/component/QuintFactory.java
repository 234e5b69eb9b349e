// Stands in for the ads SDK's five-provider factories: the kind picks the value built from the five
// values.
package app.component;

public final class QuintFactory<T> extends Factory<T> {
    public QuintFactory(Provider<?> first, Provider<?> second, Provider<?> third,
            Provider<?> fourth, Provider<?> fifth, int kind) {
        super(kind, first, second, third, fourth, fifth);
    }

    @Override
    protected Object build(Object[] v) {
        switch (kind) {
            case 1:
                return new PayloadController(v);
            case 3:
                return new SessionDetails(v);
            case 4:
                return new Consent(v);
            default:
                throw unknownKind();
        }
    }
}

// Stands in for the ads SDK's one-provider factories: the kind picks the value built from the
// provider's value (a holder over a gathered set, mostly).
package app.component;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnaryFactory<T> extends Factory<T> {
    public UnaryFactory(Provider<?> input, int kind) {
        super(kind, input);
    }

    @Override
    protected Object build(Object[] v) {
        switch (kind) {
            case 11:
                return new Connection(v[0]);
            case 12:
                return json(v[0]);
            case 15:
                return new ReportSummary(v[0]);
            case 17:
                return new EventLog(v[0]);
            case 18:
                return new Renderer(v[0]);
            case 19:
                return new Adapter(v[0]);
            case 20:
                return new Report(v[0]);
            case 21:
                return new AppInfoStore(v[0]);
            case 24:
                return new MediaHolder(v[0]);
            case 25:
                return new LayoutHolder(v[0]);
            case 26:
                return new ImageHolder(v[0]);
            case 29:
                return new UiHolderGroup(v[0]);
            default:
                throw unknownKind();
        }
    }

    /** The request's JSON object, which carries the session it was built from. */
    private static JSONObject json(Object session) {
        try {
            return new JSONObject().put("session", session);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stands in for the ads SDK's static format module, which the payload is built with: a
// provider of the module itself.
package app.component;

public final class FormatModule implements Provider<FormatModule> {
    public static final FormatModule INSTANCE = new FormatModule();

    @Override
    public FormatModule get() {
        return this;
    }
}

// Stands in for the ads SDK's static sender module, which the payload sender is built with:
// a provider of the module itself.
package app.component;

public final class SenderModule implements Provider<SenderModule> {
    public static final SenderModule INSTANCE = new SenderModule();

    @Override
    public SenderModule get() {
        return this;
    }
}

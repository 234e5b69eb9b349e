// Stands in for the ads SDK's static defaults module, which the consent form and the session
// details are built with: a provider of the module itself.
package app.component;

public final class DefaultsModule implements Provider<DefaultsModule> {
    public static final DefaultsModule INSTANCE = new DefaultsModule();

    @Override
    public DefaultsModule get() {
        return this;
    }
}

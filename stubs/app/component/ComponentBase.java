// Stands in for the ads SDK's engine component type: what a generated component hands out.
package app.component;

public abstract class ComponentBase {
    public abstract Engine buildEngine();

    public abstract Renderer provideRenderer();

    public abstract UiController provideTracker();

    public abstract Fallback provideFallback();
}

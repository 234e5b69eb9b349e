package app.hilt;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import com.talberen.game2048.MyApp;

/**
 * onCreate casts the object returned by componentManager.i() to ApplicationInjector, so a
 * component without that type throws ClassCastException.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            // Called once, on the first request for the component, when the application's
            // context is attached.
            @Override
            public Object get() {
              return new AppComponent(new ApplicationContextModule(BaseApplication.this));
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The application is injected before the base onCreate runs.
    ((ApplicationInjector) componentManager.generatedComponent()).inject((MyApp) this);
    super.onCreate();
  }
}

package app.hilt;

import android.app.Application;

import app.generated.ComponentHolder;

import com.talberen.game2048.MyApp;

/**
 * onCreate casts the object returned by componentManager.i() to ApplicationInjector, so a
 * component without that type throws ClassCastException.
 */
public abstract class BaseApplication extends Application implements ComponentHolder {
  public final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(
          new dagger.hilt.android.internal.managers.e_2() {});

  @Override
  public final Object generatedComponent() {
    return componentManager.i();
  }

  @Override
  public void onCreate() {
    // The application is injected before the base onCreate runs.
    ((ApplicationInjector) componentManager.i()).inject((MyApp) this);
    super.onCreate();
  }
}

/*
 * Lets the singleton component inject the application object at startup.
 */
package app.hilt;

import com.talberen.game2048.MyApp;

public interface ApplicationInjector {
  void inject(MyApp myApp);
}

package app.main;

import com.talberen.game2048.presentation.ui.main.MainActivity;

/**
 * The activity component implements this; BaseMainActivity calls it once, in onCreate.
 */
public interface MainActivityInjector {
  void injectMainActivity(MainActivity activity);
}

package app.home.ui;

import com.talberen.game2048.presentation.ui.home.HomeFragment;

/**
 * The fragment component implements this; HomeFragment's Hilt base calls it once, on attach.
 */
public interface HomeFragmentInjector {
  void injectHomeFragment(HomeFragment fragment);
}

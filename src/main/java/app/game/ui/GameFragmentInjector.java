/*
 * Injection entry point: HiltBaseFragment casts its generated component to this type to inject a
 * GameFragment.
 */
package app.game.ui;

import com.talberen.game2048.presentation.ui.game.GameFragment;

public interface GameFragmentInjector {
  void injectGameFragment(GameFragment fragment);
}

package gamescreen;

import com.talberen.game2048.domain.entity.Game;

/** The game screen's navigation argument: the saved game to continue, or null for a new one. */
public final class GameFragmentArgs {
    public final Game game;

    public GameFragmentArgs(Game game) {
        this.game = game;
    }
}

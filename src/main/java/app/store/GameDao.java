/*
 * Declares game storage operations. insert and the delete-all call suspend through a continuation
 * and return Object, while observeFirst returns a Flow of a single game.
 */
package app.store;

import com.talberen.game2048.domain.entity.Game;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public abstract class GameDao {

    public abstract Object insert(Game game, Continuation<? super Unit> continuation);

    public abstract Object delete(Continuation<? super Unit> continuation);

    public abstract Flow<Game> observeFirst();

}

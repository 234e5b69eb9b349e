package app.store;

import com.talberen.game2048.domain.entity.Game;

import core.UnitValue;
import coroutines.SuspendContinuation;
import flow.DataFlow;

public abstract class GameDao {

    public abstract Object insert(Game game, SuspendContinuation<? super UnitValue> continuation);

    public abstract Object delete(SuspendContinuation<? super UnitValue> continuation);

    /**
     * Observes a single stored game, or null when none is stored.
     */
    public abstract DataFlow<Game> observeFirst();

}

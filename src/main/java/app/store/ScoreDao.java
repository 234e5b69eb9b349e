package app.store;

import com.talberen.game2048.domain.entity.Score;

import core.UnitValue;
import coroutines.SuspendContinuation;
import flow.DataFlow;

public abstract class ScoreDao {
    public abstract Object insert(Score data, SuspendContinuation<? super UnitValue> continuation);

    /**
     * Observes one stored score, or null when the table is empty.
     */
    public abstract DataFlow<Score> observeFirst();
}

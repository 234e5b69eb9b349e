/*
 * Declares score storage: an insert that suspends through a continuation and returns Object, and a
 * Flow that observes one score.
 */
package app.store;

import com.talberen.game2048.domain.entity.Score;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public abstract class ScoreDao {
    public abstract Object insert(Score data, Continuation<? super Unit> continuation);

    public abstract Flow<Score> observeFirst();
}

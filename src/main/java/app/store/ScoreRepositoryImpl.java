/*
 * Serves ScoreDataSource by forwarding to a ScoreDao. upsertHighScore passes back the suspension
 * marker or Unit, and getHighScore exposes the DAO Flow unchanged.
 */
package app.store;

import com.talberen.game2048.domain.entity.Score;

import app.repository.ScoreDataSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ScoreRepositoryImpl implements ScoreDataSource {

    public final ScoreDao dao;

    public ScoreRepositoryImpl(ScoreDao dao) {
        this.dao = dao;
    }

    @Override
    public Object upsertHighScore(Score score, Continuation<? super Unit> continuation) {
        Object result = dao.insert(score, continuation);
        // Passes COROUTINE_SUSPENDED through when the insert suspended. Otherwise the insert is
        // done, and Unit is the result.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Flow<Score> getHighScore() {
        // The DAO Flow emits the row with the lowest score, or null when no score is stored.
        return dao.observeFirst();
    }

}

package app.store;

import com.talberen.game2048.domain.entity.Score;

import app.repository.ScoreDataSource;

import core.UnitValue;
import coroutines.SuspendContinuation;
import flow.DataFlow;
import intrinsics.SuspendMarker;

public final class ScoreRepositoryImpl implements ScoreDataSource {

    public final ScoreDao dao;

    public ScoreRepositoryImpl(ScoreDao dao) {
        this.dao = dao;
    }

    @Override
    public Object insert(Score score, SuspendContinuation<? super UnitValue> continuation) {
        Object result = dao.insert(score, continuation);
        // The suspension marker is returned as is so the caller suspends; otherwise the result
        // becomes UnitValue.
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    @Override
    public DataFlow<Score> observeFirst() {
        return dao.observeFirst();
    }

}

package app.store;

import com.talberen.game2048.domain.entity.Game;

import app.repository.GameDataSource;

import core.UnitValue;
import coroutines.SuspendContinuation;
import flow.DataFlow;
import intrinsics.SuspendMarker;

public final class GameRepositoryImpl implements GameDataSource {
    public final GameDao dao;

    public GameRepositoryImpl(GameDao dao) {
        this.dao = dao;
    }

    @Override
    public Object insert(Game game, SuspendContinuation<? super UnitValue> continuation) {
        Object result = dao.insert(game, continuation);
        // The suspension marker is passed back untouched so the caller suspends. Any direct result
        // is replaced by UnitValue.
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    @Override
    public Object delete(SuspendContinuation<? super UnitValue> continuation) {
        Object result = dao.delete(continuation);
        // Same marker handling as insert.
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    @Override
    public DataFlow<Game> observeFirst() {
        return dao.observeFirst();
    }

}

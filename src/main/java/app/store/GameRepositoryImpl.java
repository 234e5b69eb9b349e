/*
 * Serves GameDataSource by forwarding each call to a GameDao. saveGame and deleteAllGames hand
 * back the DAO's suspension marker or Unit, and getLastGame passes the DAO Flow through unchanged.
 */
package app.store;

import com.talberen.game2048.domain.entity.Game;

import app.repository.GameDataSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class GameRepositoryImpl implements GameDataSource {
    public final GameDao dao;

    public GameRepositoryImpl(GameDao dao) {
        this.dao = dao;
    }

    @Override
    public Object saveGame(Game game, Continuation<? super Unit> continuation) {
        Object result = dao.insert(game, continuation);
        // If the DAO call suspended, COROUTINE_SUSPENDED goes up so the caller's continuation
        // resumes later. Otherwise the insert has finished and Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object deleteAllGames(Continuation<? super Unit> continuation) {
        Object result = dao.delete(continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Flow<Game> getLastGame() {
        // Hands back the DAO Flow directly. It emits the game with the smallest id, or null when
        // the table is empty.
        return dao.observeFirst();
    }

}

/*
 * Wraps a game data source, passing saves and deletes straight through and turning its nullable
 * last-game stream into ResultData states.
 */
package app.repository

import com.talberen.game2048.domain.entity.Game
import com.talberen.game2048.domain.entity.ResultData
import com.talberen.game2048.domain.repository.GameRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class GameRepositoryImpl(
    private val dataSource: GameDataSource
) : GameRepository {

    override suspend fun saveGame(game: Game) {
        // The data source receives a separate Game instance made by copy, not the caller's object.
        dataSource.saveGame(game.copy())
    }

    override suspend fun deleteAllGames() {
        dataSource.deleteAllGames()
    }

    override fun getLastGame(): Flow<ResultData<Game>> = flow {
        // Collectors get Loading first; each upstream value then maps to Success, or to Failed
        // when null.
        emit(ResultData.Loading())
        dataSource.getLastGame().collect(object : FlowCollector<Game?> {
            override suspend fun emit(value: Game?) {
                if (value == null)
                    // this@flow targets the outer flow's collector, because a bare emit here would
                    // call this object's own emit.
                    this@flow.emit(ResultData.Failed("There is no saved game"))
                else
                    this@flow.emit(ResultData.Success(value))
            }
        })
    }
}

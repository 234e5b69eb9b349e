package app.repository

import com.talberen.game2048.domain.entity.Game
import kotlinx.coroutines.flow.Flow

/**
 * Where games are kept. getLastGame emits null while none is kept.
 */
interface GameDataSource {

    suspend fun saveGame(game: Game)

    suspend fun deleteAllGames()

    fun getLastGame(): Flow<Game?>
}

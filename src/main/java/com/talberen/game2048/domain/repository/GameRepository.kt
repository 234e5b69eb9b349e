/*
 * Domain access to saved games: save one, delete them all, and watch the last one wrapped in
 * ResultData.
 */
package com.talberen.game2048.domain.repository

import com.talberen.game2048.domain.entity.Game
import com.talberen.game2048.domain.entity.ResultData
import kotlinx.coroutines.flow.Flow

interface GameRepository {

    suspend fun saveGame(game: Game)

    suspend fun deleteAllGames()

    fun getLastGame(): Flow<ResultData<Game>>
}

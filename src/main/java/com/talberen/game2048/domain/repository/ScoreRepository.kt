/*
 * Domain access to the best score: upsert it, and watch it wrapped in ResultData.
 */
package com.talberen.game2048.domain.repository

import com.talberen.game2048.domain.entity.ResultData
import com.talberen.game2048.domain.entity.Score
import kotlinx.coroutines.flow.Flow

interface ScoreRepository {

    suspend fun upsertHighScore(score: Score)

    fun getHighScore(): Flow<ResultData<Score>>
}

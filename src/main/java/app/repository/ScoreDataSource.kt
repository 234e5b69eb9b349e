package app.repository

import com.talberen.game2048.domain.entity.Score
import kotlinx.coroutines.flow.Flow

/**
 * Where the best score is kept. getHighScore emits null while none is kept.
 */
interface ScoreDataSource {

    suspend fun upsertHighScore(score: Score)

    fun getHighScore(): Flow<Score?>
}

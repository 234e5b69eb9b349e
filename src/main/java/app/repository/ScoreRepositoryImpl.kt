/*
 * Wraps a score data source, forwarding high-score upserts and mapping its nullable high-score
 * stream into ResultData states.
 */
package app.repository

import com.talberen.game2048.domain.entity.ResultData
import com.talberen.game2048.domain.entity.Score
import com.talberen.game2048.domain.repository.ScoreRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class ScoreRepositoryImpl(
    private val dataSource: ScoreDataSource
) : ScoreRepository {

    override suspend fun upsertHighScore(score: Score) {
        dataSource.upsertHighScore(score)
    }

    override fun getHighScore(): Flow<ResultData<Score>> = flow {
        // Collectors see Loading before any stored value; a null from the source becomes Failed,
        // otherwise Success, and the flow ends when the source flow ends.
        emit(ResultData.Loading())
        dataSource.getHighScore().collect(object : FlowCollector<Score?> {
            override suspend fun emit(value: Score?) {
                if (value == null)
                    this@flow.emit(ResultData.Failed("High score is not available for now"))
                else
                    this@flow.emit(ResultData.Success(value))
            }
        })
    }
}

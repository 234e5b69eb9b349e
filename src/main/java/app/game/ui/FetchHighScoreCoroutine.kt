/*
 * Loads the high score into the view model's bestScore by collecting the repository's ResultData
 * flow with a private collector.
 */
package app.game.ui

import com.talberen.game2048.domain.entity.ResultData
import com.talberen.game2048.domain.entity.Score
import com.talberen.game2048.presentation.ui.game.GameViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FetchHighScoreCoroutine(
    private val viewModel: GameViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes, so this block keeps running as long as the
        // high-score stream does.
        viewModel.gameRepository.scoreRepository.getHighScore()
            .collect(HighScoreLiveDataCollector(viewModel))
    }

    private class HighScoreLiveDataCollector(
        private val viewModel: GameViewModel
    ) : FlowCollector<ResultData<Score>> {
        override suspend fun emit(value: ResultData<Score>) {
            // Failure resets bestScore to a default Score; Loading matches neither branch and
            // leaves it unchanged.
            when (value) {
                is ResultData.Success -> viewModel.bestScore.value = value.data!!
                is ResultData.Failed -> viewModel.bestScore.value = Score()
            }
        }
    }
}

/*
 * Stores the given score as the high score through the view model's repositories when invoked as a
 * suspending block.
 */
package app.game.ui

import com.talberen.game2048.domain.entity.Score
import com.talberen.game2048.presentation.ui.game.GameViewModel
import kotlinx.coroutines.CoroutineScope

class UpsertHighScoreCoroutine(
    private val viewModel: GameViewModel,
    private val score: Score
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.saveGameUseCase.scoreRepository.upsertHighScore(score)
    }
}

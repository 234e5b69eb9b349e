package app.game.ui

import com.talberen.game2048.domain.entity.Score
import com.talberen.game2048.presentation.ui.game.GameViewModel

class UpsertHighScoreCoroutine(
    private val viewModel: GameViewModel,
    private val score: Score
) {
    /**
     * Each call writes the same Score passed to the constructor.
     */
    suspend operator fun invoke() {
        viewModel.saveGameUseCase.scoreRepository.upsertHighScore(score)
    }
}

package app.game.ui

import com.talberen.game2048.domain.entity.Game
import com.talberen.game2048.presentation.ui.game.GameViewModel

class AddGameCoroutine(
    private val viewModel: GameViewModel,
    private val game: Game
) {
    /**
     * Each call saves the same Game passed to the constructor.
     */
    suspend operator fun invoke() {
        viewModel.scoreRepository.gameRepository.saveGame(game)
    }
}

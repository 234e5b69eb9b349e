package app.game.ui

import com.talberen.game2048.presentation.ui.game.GameViewModel

class DeleteAllGamesCoroutine(
    private val viewModel: GameViewModel
) {
    /**
     * Removes all saved games, not only the last one.
     */
    suspend operator fun invoke() {
        viewModel.settingsRepository.gameRepository.deleteAllGames()
    }
}

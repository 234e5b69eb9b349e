/*
 * Deletes all saved games through the view model's repositories when run as a suspending block,
 * ignoring the scope.
 */
package app.game.ui

import com.talberen.game2048.presentation.ui.game.GameViewModel
import kotlinx.coroutines.CoroutineScope

class DeleteAllGamesCoroutine(
    private val viewModel: GameViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.gameRepository.deleteAllGames()
    }
}

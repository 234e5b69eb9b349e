/*
 * Saves the given game through the view model's repositories when invoked as a suspending block;
 * the scope argument goes unused.
 */
package app.game.ui

import com.talberen.game2048.domain.entity.Game
import com.talberen.game2048.presentation.ui.game.GameViewModel
import kotlinx.coroutines.CoroutineScope

class AddGameCoroutine(
    private val viewModel: GameViewModel,
    private val game: Game
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.scoreRepository.gameRepository.saveGame(game)
    }
}

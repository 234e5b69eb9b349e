/*
 * Suspending action that streams the last saved game from the view model's repository into that
 * same view model.
 */
package app.home.lastgame

import com.talberen.game2048.presentation.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class FetchLastGame(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // collect suspends here until the repository flow completes.
    viewModel.repository.repository.getLastGame().collect(FetchLastGameCollector(viewModel))
}
}

package app.home.lastgame

import com.talberen.game2048.presentation.ui.home.HomeViewModel

suspend fun FetchLastGame(viewModel: HomeViewModel) {
    // Suspends until the repository flow completes, passing each emission to the collector.
    viewModel.gameUseCase.repository.getLastGame().collect(FetchLastGameCollector(viewModel))
}

/*
 * Flow collector that hands each last-game result, still wrapped in ResultData, to the home view
 * model.
 */
package app.home.lastgame

import com.talberen.game2048.domain.entity.Game
import com.talberen.game2048.domain.entity.ResultData
import com.talberen.game2048.presentation.ui.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

class FetchLastGameCollector(private val viewModel: HomeViewModel) : FlowCollector<ResultData<Game>> {

    override suspend fun emit(value: ResultData<Game>) {
        // Each emission replaces the stored value; nothing is buffered or merged here.
        viewModel.resultLiveData.value = value
    }
}

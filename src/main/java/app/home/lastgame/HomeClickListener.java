package app.home.lastgame;

import android.os.Bundle;
import android.view.View;

import app.util.CommonUtils;

import com.talberen.game2048.R;
import com.talberen.game2048.domain.entity.Game;
import com.talberen.game2048.domain.entity.ResultData;
import com.talberen.game2048.presentation.ui.home.HomeFragment;

/**
 * One listener serves the home screen's two buttons: kind 0 starts a new game, kind 1 continues
 * the last saved game, or starts a new one when there is none. Both open the game screen with the
 * argument "game".
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Game game = null;
        if (kind == 1) {
            ResultData<Game> lastGame = fragment.getViewModel().resultLiveData.getValue();
            if (lastGame instanceof ResultData.Success) {
                game = ((ResultData.Success<Game>) lastGame).getData();
            }
        }
        Bundle arguments = new Bundle();
        arguments.putSerializable("game", game);
        CommonUtils.findNavController(fragment).navigate(R.id.action_homeFragment_to_gameFragment, arguments);
    }
}

/*
 * Binds the game screen. The constructor finds seven views by id and asks for a first bind, and
 * setViewModel stores the view model and asks for another. executeBindings registers the score,
 * best score and message LiveData in observer slots 0, 1 and 2, so a change to any of them brings
 * another bind. It then writes the two formatted scores and the undo message. The game-over dialog
 * shares valueOf.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.talberen.game2048.R;
import com.talberen.game2048.domain.entity.Score;
import com.talberen.game2048.presentation.ui.game.GameViewModel;
import com.talberen.game2048.presentation.view.game.GameView;
import com.talberen.game2048.services.ads.banner.ui.BannerAdView;

/**
 * Binding of layout/fragment_game: its views, and the score, best score and undo message of the
 * view model. A missing score counts as 0.
 */
public class FragmentGameBinding extends ViewDataBinding {
    public final GameView gameView;
    public final MaterialButton buttonNewGame;
    public final MaterialButton buttonUndo;
    public final BannerAdView adView;
    public final TextView scoreText;
    public final TextView bestScoreText;
    public final TextView undoMessage;
    public GameViewModel viewModel;

    public FragmentGameBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves three observer slots, one each for the score, the best score and the
        // message.
        super(bindingComponent, root, 3);
        gameView = root.findViewById(R.id.gameView);
        buttonNewGame = root.findViewById(R.id.buttonNewGame);
        buttonUndo = root.findViewById(R.id.buttonUndo);
        adView = root.findViewById(R.id.adView);
        scoreText = root.findViewById(R.id.scoreText);
        bestScoreText = root.findViewById(R.id.bestScoreText);
        undoMessage = root.findViewById(R.id.undoMessage);
        requestRebind();
    }

    public void setViewModel(GameViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The view model is read once, and all three LiveData come from that one value; if it is
        // null, all three are null.
        final GameViewModel viewModel = this.viewModel;
        final LiveData<Score> score = viewModel == null ? null : viewModel.score;
        final LiveData<Score> bestScore = viewModel == null ? null : viewModel.bestScore;
        final LiveData<String> message = viewModel == null ? null : viewModel.message;
        updateLiveDataRegistration(0, score);
        updateLiveDataRegistration(1, bestScore);
        updateLiveDataRegistration(2, message);
        final View root = getRoot();
        // Example: a score of 512 fills the number in R.string.score. A missing view model or
        // value fills in 0.
        scoreText.setText(root.getContext().getString(R.string.score, valueOf(score)));
        bestScoreText.setText(root.getContext().getString(R.string.best_score, valueOf(bestScore)));
        // A missing view model or message gives the text view null, which leaves it empty.
        undoMessage.setText(message == null ? null : message.getValue());
    }

    /**
     * Example: a LiveData holding a Score with score 128 gives 128. A null LiveData, or one with
     * no value yet, gives 0.
     */
    static int valueOf(LiveData<Score> score) {
        final Score value = score == null ? null : score.getValue();
        return value == null ? 0 : value.getScore();
    }
}

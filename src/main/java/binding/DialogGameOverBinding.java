/*
 * Binds the game-over dialog. The constructor looks up the text and both buttons and asks for a
 * first bind, and setViewModel stores the view model and asks for another. executeBindings watches
 * the view model's score LiveData and writes it into the game_over string, reading the number
 * through FragmentGameBinding.valueOf.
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

/** Binding of layout/dialog_game_over: its two buttons, and the final score of the view model. */
public class DialogGameOverBinding extends ViewDataBinding {
    /** The layout this binding is for; GameFragment reads it before inflating the dialog. */
    public static final int w = R.layout.dialog_game_over;

    public final TextView gameOverText;
    public final MaterialButton buttonUndo;
    public final MaterialButton buttonNewGame;
    public GameViewModel viewModel;

    public DialogGameOverBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one LiveData observer slot, which the score uses.
        super(bindingComponent, root, 1);
        gameOverText = root.findViewById(R.id.gameOverText);
        buttonUndo = root.findViewById(R.id.buttonUndo);
        buttonNewGame = root.findViewById(R.id.buttonNewGame);
        requestRebind();
    }

    public void setViewModel(GameViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // With no view model, the score is null, so slot 0 is left unobserved and valueOf turns
        // the missing score into 0.
        final LiveData<Score> score = viewModel == null ? null : viewModel.score;
        updateLiveDataRegistration(0, score);
        gameOverText.setText(getRoot().getContext().getString(R.string.game_over, FragmentGameBinding.valueOf(score)));
    }
}

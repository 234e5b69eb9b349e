/*
 * Runs the 2048 game screen. It registers itself as the game view's listener, records each
 * distinct board with its score in the view model's histories, and restores a saved game passed as
 * the "game" argument. On stop it replaces the stored games with the current history. The New game
 * and Undo buttons each load their ad in advance: a dismissed interstitial resets the board and
 * loads again, and an earned rewarded ad undoes one move and loads again. A game over shows a
 * non-cancelable dialog bound to the same view model.
 */
package com.talberen.game2048.presentation.ui.game;

import adloading.AdLoadCallback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import binding.DialogGameOverBinding;
import binding.FragmentGameBinding;

import app.game.board.GameBoard;

import engine.GameListener;

import com.google.android.material.button.MaterialButton;
import com.talberen.game2048.R;
import com.talberen.game2048.domain.entity.Game;
import com.talberen.game2048.domain.entity.Score;
import com.talberen.game2048.presentation.view.game.GameView;
import com.talberen.game2048.services.ads.banner.ui.BannerAdView;

import app.util.Launchers;
import app.util.f_2;

import app.game.ui.ActionClickListener;
import app.game.ui.AddGameCoroutine;
import app.game.ui.ContinueDialogListener;
import app.game.ui.DeleteAllGamesCoroutine;
import app.game.ui.FetchHighScoreCoroutine;
import gamescreen.GameFragmentArgs;
import app.game.ui.HiltBaseFragment;
import app.game.ui.RestartDialogListener;

import interstitial.InterstitialAdService;
import interstitial.InterstitialShowCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import rewarded.EarnedReward;
import rewarded.RewardedAdService;
import rewarded.RewardedShowCallback;

import app.component.NullChecks;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GameFragment extends HiltBaseFragment implements GameListener {
    public static final int ZERO = 0;

    public InterstitialAdService interstitialAdService;

    public RewardedAdService rewardedAdService;

    /**
     * Resolved on the first getViewModel call from this fragment's ViewModelStore, so the view
     * model is scoped to this fragment.
     */
    public final Lazy viewModelLazy;
    public final int layoutId;
    /**
     * Set after the first rewarded-ad load result. The first successful load posts an undo count
     * of 0, and every later load, or any failed one, posts 2.
     */
    public boolean undoUsed;

    public GameFragment() {
        super();
        // The owner producer returns this fragment, and the store producer asks it for its
        // ViewModelStore when the lazy value is first read.
        final OwnerProducer ownerProducer = new OwnerProducer(this);
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GameViewModel.class), new StoreProducer(ownerProducer), null);
        layoutId = R.layout.fragment_game;
    }

    /**
     * Called by the game view through GameListener with a point value, which is added to the
     * running score.
     */
    @Override 
    public void reportScore(final int points) {
        getViewModel().addScore(points);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public GameViewModel getViewModel() {
        return (GameViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onViewBindingReady() {
    }

    /**
     * Gives the layout the view model and this fragment as lifecycle owner, so LiveData
     * expressions in the layout refresh while the fragment is active.
     */
    @Override 
    public void initBinding() {
        ViewDataBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        ((FragmentGameBinding) binding).setViewModel(getViewModel());
        binding = this.binding;
        NullChecks.checkNotNull(binding);
        ((FragmentGameBinding) binding).setLifecycleOwner(this);
    }

    /**
     * Registers this fragment as the game view's listener and attaches click listeners with action
     * codes 0 and 1 to New game and Undo. It then starts the high score fetch in the view model's
     * scope and starts loading both ads.
     */
    @Override 
    public void onViewCreated(final View view, final Bundle bundle) {
        ViewDataBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        ((FragmentGameBinding) binding).gameView.setGameListener(this);
        binding = this.binding;
        NullChecks.checkNotNull(binding);
        ((FragmentGameBinding) binding).buttonNewGame.setOnClickListener(new ActionClickListener(this, 0));
        binding = this.binding;
        NullChecks.checkNotNull(binding);
        ((FragmentGameBinding) binding).buttonUndo.setOnClickListener(new ActionClickListener(this, 1));
        final GameViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        Launchers.launchDefault(ViewModelKt.getViewModelScope(viewModel), null, 0, new FetchHighScoreCoroutine(viewModel), 3, null);
        binding = this.binding;
        NullChecks.checkNotNull(binding);
        final BannerAdView adView = ((FragmentGameBinding) binding).adView;
        NullChecks.checkNotNullExpressionValue(adView, "binding.adView");
        adView.adView.a();
        setupNewGameButton();
        setupUndoButton();
    }

    /**
     * Saves the game on every stop. All stored games are deleted, then the current move and score
     * lists are added as one Game. The two coroutines are launched one after the other in the view
     * model's scope.
     */
    @Override 
    public void onStop() {
        super.onStop();
        final GameViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        Launchers.launchDefault(ViewModelKt.getViewModelScope(viewModel), null, 0, new DeleteAllGamesCoroutine(viewModel), 3, null);
        final GameViewModel viewModel2 = getViewModel();
        final Game game = new Game(0L, getViewModel().moves, getViewModel().scores, 0L, 9, null);
        Objects.requireNonNull(viewModel2);
        Launchers.launchDefault(ViewModelKt.getViewModelScope(viewModel2), null, 0, new AddGameCoroutine(viewModel2, game), 3, null);
    }


    /**
     * Restores a saved game only when arguments exist and the "game" entry has at least one move.
     * A null or empty saved game leaves the view model and board as they are. The argument checks
     * throw if the key is missing or if Game is neither Parcelable nor Serializable.
     */
    @Override 
    public void onGameInitialized() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle == null) {
                throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
            }
            NullChecks.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(GameFragmentArgs.class.getClassLoader());
            if (!bundle.containsKey("game")) {
                throw new IllegalArgumentException("Required argument \"game\" is missing and does not have an android:defaultValue");
            }
            if (!Parcelable.class.isAssignableFrom(Game.class) && !Serializable.class.isAssignableFrom(Game.class)) {
                throw new UnsupportedOperationException(NullChecks.stringPlus(Game.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            final Game game = (Game) bundle.get("game");
            final Game savedGame = new GameFragmentArgs(game).game;
            if (savedGame != null && !savedGame.getMoves().isEmpty()) {
                final GameViewModel viewModel = getViewModel();
                final ArrayList<int[][]> moves = savedGame.getMoves();
                Objects.requireNonNull(viewModel);
                NullChecks.checkNotNullParameter(moves, "<set-?>");
                // The view model takes over the saved lists, so later moves are appended to the
                // restored history.
                viewModel.moves = moves;
                final GameViewModel viewModel2 = getViewModel();
                final ArrayList<Integer> scores = savedGame.getScores();
                Objects.requireNonNull(viewModel2);
                NullChecks.checkNotNullParameter(scores, "<set-?>");
                viewModel2.scores = scores;
                final ViewDataBinding binding = this.binding;
                NullChecks.checkNotNull(binding);
                ((FragmentGameBinding) binding).gameView.setMatrix(CollectionsKt.last(savedGame.getMoves()));
                getViewModel().addScore(((Number) CollectionsKt.last(savedGame.getScores())).intValue());
            }
        }
    }
    /**
     * Called by the game view with the current matrix. The first matrix is always stored. Later
     * ones are stored only if some cell of the 4x4 board differs from the last stored matrix, and
     * each stored matrix is paired with the score at that moment.
     */
    @Override 
    public void addMove(final int[][] array) {
        NullChecks.checkNotNullParameter(array, "matrix");
        if (getViewModel().moves.isEmpty()) {
            getViewModel().moves.add(array);
            final ArrayList<Integer> scores = getViewModel().scores;
            final Object current = getViewModel().score.getValue();
            NullChecks.checkNotNull(current);
            scores.add(((Score) current).getScore());
        }
        else {
            // Store the matrix only when it differs from the last stored move.
            int nextRow;
            for (int row = 0; row < 4; row = nextRow) {
                nextRow = row + 1;
                int column = 0;
                while (column < 4) {
                    final int nextColumn = column + 1;
                    // Equal cells move on to the next column. The first differing cell records the
                    // move and leaves the inner loop.
                    if (CollectionsKt.last(getViewModel().moves)[row][column] == array[row][column]) {
                        column = nextColumn;
                        continue;
                    }
                    // After the add, the last stored move is this very array. Every remaining row
                    // then compares equal, so a changed matrix is stored exactly once and an
                    // unchanged one never.
                    getViewModel().moves.add(array);
                    final ArrayList<Integer> scores2 = getViewModel().scores;
                    final Object current2 = getViewModel().score.getValue();
                    NullChecks.checkNotNull(current2);
                    scores2.add(((Score) current2).getScore());
                    break;
                }
            }
        }
    }

    /**
     * Shows a short toast only while the fragment has a context.
     */
    @Override 
    public void onReached2048() {
        final Context context = getContext();
        if (context != null) {
            Toast.makeText(getContext(), context.getString(R.string.reached_2048), 0).show();
        }
    }

    /**
     * Does nothing when detached from an activity. Otherwise the button is passed to f_2.a and an
     * interstitial load starts. A failed load passes the button to f_2.b. A successful load calls
     * show with a dismissal callback and then passes the button to f_2.b.
     */
    public final void setupNewGameButton() {
        if (getActivity() != null) {
            final ViewDataBinding binding = this.binding;
            NullChecks.checkNotNull(binding);
            final MaterialButton buttonNewGame = ((FragmentGameBinding) binding).buttonNewGame;
            NullChecks.checkNotNullExpressionValue(buttonNewGame, "binding.buttonNewGame");
            f_2.a(buttonNewGame);
            getInterstitialAdService().load(new AdLoadCallback() {
                @Override 
                public void onLoadFailed(final Exception ex) {
                    final ViewDataBinding binding = GameFragment.this.binding;
                    NullChecks.checkNotNull(binding);
                    final MaterialButton buttonNewGame = ((FragmentGameBinding) binding).buttonNewGame;
                    NullChecks.checkNotNullExpressionValue(buttonNewGame, "binding.buttonNewGame");
                    f_2.b(buttonNewGame);
                }

                @Override 
                public void onLoaded() {
                    // The interstitial is shown on a New game tap, and the board is reset only
                    // once it is dismissed.
                    GameFragment.this.getInterstitialAdService().show(new InterstitialShowCallback() {
                        // Resets the board, passes the button to f_2.a and loads the next
                        // interstitial, so each dismissal leads to a fresh load.
                        @Override 
                        public void onDismissed() {
                            GameFragment.this.resetBoard();
                            final ViewDataBinding binding = GameFragment.this.binding;
                            NullChecks.checkNotNull(binding);
                            final MaterialButton buttonNewGame = ((FragmentGameBinding) binding).buttonNewGame;
                            NullChecks.checkNotNullExpressionValue(buttonNewGame, "binding.buttonNewGame");
                            f_2.a(buttonNewGame);
                            GameFragment.this.setupNewGameButton();
                        }
                    });
                    final ViewDataBinding binding = GameFragment.this.binding;
                    NullChecks.checkNotNull(binding);
                    final MaterialButton buttonNewGame = ((FragmentGameBinding) binding).buttonNewGame;
                    NullChecks.checkNotNullExpressionValue(buttonNewGame, "binding.buttonNewGame");
                    f_2.b(buttonNewGame);
                }
            });
        }
    }

    /**
     * Follows the same pattern for Undo with a rewarded ad, and does nothing when detached from an
     * activity.
     */
    public final void setupUndoButton() {
        if (getActivity() != null) {
            final ViewDataBinding binding = this.binding;
            NullChecks.checkNotNull(binding);
            final MaterialButton buttonUndo = ((FragmentGameBinding) binding).buttonUndo;
            NullChecks.checkNotNullExpressionValue(buttonUndo, "binding.buttonUndo");
            f_2.a(buttonUndo);
            getRewardedAdService().load(new AdLoadCallback() {
                @Override 
                public void onLoadFailed(final Exception ex) {
                    // A failed load still posts 2 and marks the first load as done.
                    GameFragment.this.getViewModel().setUndoCount(2);
                    GameFragment.this.undoUsed = true;
                    final ViewDataBinding binding = GameFragment.this.binding;
                    NullChecks.checkNotNull(binding);
                    final MaterialButton buttonUndo = ((FragmentGameBinding) binding).buttonUndo;
                    NullChecks.checkNotNullExpressionValue(buttonUndo, "binding.buttonUndo");
                    f_2.b(buttonUndo);
                }

                @Override 
                public void onLoaded() {
                    // Shown on an Undo tap. Undo happens only when the reward is earned,
                    // and both closing and earning start a new load.
                    GameFragment.this.getRewardedAdService().show(new RewardedShowCallback() {
                        // Closing without the reward only reloads, so no move is undone. Earning
                        // the reward undoes one move before reloading.
                        @Override 
                        public void onClosed() {
                            GameFragment.this.setupUndoButton();
                        }

                        @Override 
                        public void onRewardEarned(final EarnedReward reward) {
                            GameFragment.this.undoMove();
                            GameFragment.this.setupUndoButton();
                        }
                    });
                    GameFragment.this.getViewModel().setUndoCount(undoUsed ? 2 : 0);
                    GameFragment.this.undoUsed = true;
                    final ViewDataBinding binding = GameFragment.this.binding;
                    NullChecks.checkNotNull(binding);
                    final MaterialButton buttonUndo = ((FragmentGameBinding) binding).buttonUndo;
                    NullChecks.checkNotNullExpressionValue(buttonUndo, "binding.buttonUndo");
                    f_2.b(buttonUndo);
                }
            });
        }
    }

    /**
     * Zeroes the current score in place and sets it again so observers update. It then empties the
     * move history and gives the game view a new GameBoard built from its context.
     */
    public final void resetBoard() {
        final GameViewModel viewModel = getViewModel();
        final Score score = viewModel.score.getValue();
        if (score != null) {
            score.setScore(0);
            viewModel.score.setValue(score);
        }
        getViewModel().moves.clear();
        final ViewDataBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        final GameView gameView = ((FragmentGameBinding) binding).gameView;
        final Context context = gameView.getContext();
        NullChecks.checkNotNullExpressionValue(context, "context");
        // A fresh board starts a new game.
        gameView.board = new GameBoard(context, gameView);
    }

    /**
     * Drops the last board and shows the one before it, then drops the last score and adds the
     * difference to the new last score. For example, scores [0, 4, 12] become [0, 4], and the
     * score changes by 4 - 12 = -8.
     */
    public final void undoMove() {
        CollectionsKt.removeLast(getViewModel().moves);
        final ViewDataBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        ((FragmentGameBinding) binding).gameView.setMatrix(CollectionsKt.last(getViewModel().moves));
        final int intValue = ((Number) CollectionsKt.last(getViewModel().scores)).intValue();
        CollectionsKt.removeLast(getViewModel().scores);
        // Takes back the points gained with the undone move.
        getViewModel().addScore(((Number) CollectionsKt.last(getViewModel().scores)).intValue() - intValue);
    }

    /**
     * Builds the game over dialog only while attached to a context. The dialog is bound to the
     * view model with this fragment as lifecycle owner and cannot be cancelled by back or outside
     * taps, so it stays up until code dismisses it.
     */
    @Override 
    public void onGameOver() {
        final Context context = this.getContext();
        if (context != null) {
            final Dialog dialog = new Dialog(context);
            final LayoutInflater layoutInflater = dialog.getLayoutInflater();
            final int staticValue = DialogGameOverBinding.w;
            final DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
            final Object inflated = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_game_over, null, false, (DataBindingComponent) null);
            NullChecks.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
            final DialogGameOverBinding dialogGameOverBinding = (DialogGameOverBinding) inflated;
            dialogGameOverBinding.setViewModel(getViewModel());
            dialogGameOverBinding.setLifecycleOwner(this);
            dialog.setContentView(dialogGameOverBinding.getRoot());
            dialog.setCancelable(false);
            final Animation loadAnimation = AnimationUtils.loadAnimation(dialog.getContext(), R.anim.anim_undo_button);
            NullChecks.checkNotNullExpressionValue(loadAnimation, "loadAnimation(context, R.anim.anim_undo_button)");
            // The dialog's Undo button runs the anim_undo_button animation, and both button
            // listeners receive the dialog and this fragment.
            dialogGameOverBinding.buttonUndo.startAnimation(loadAnimation);
            dialogGameOverBinding.buttonUndo.setOnClickListener(new RestartDialogListener(dialog, this));
            dialogGameOverBinding.buttonNewGame.setOnClickListener(new ContinueDialogListener(dialog, this));
            final Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the inflated layout visible, and the
                // style supplies the window's enter and exit animations.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                final WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.windowAnimations = R.style.GameOverDialogAnimation;
                }
            }
            dialog.show();
        }
    }

    /**
     * The field is injected and reading it before that throws; throw null raises
     * NullPointerException should throwUninitializedPropertyAccessException return.
     */
    public final InterstitialAdService getInterstitialAdService() {
        final InterstitialAdService service = interstitialAdService;
        if (service == null) {
            NullChecks.throwUninitializedPropertyAccessException("interstitialAdService");
            throw null;
        }
        return service;
    }

    /**
     * Applies the same initialization check as getInterstitialAdService, here for the rewarded
     * service.
     */
    public final RewardedAdService getRewardedAdService() {
        final RewardedAdService service = rewardedAdService;
        if (service == null) {
            NullChecks.throwUninitializedPropertyAccessException("rewardedAdService");
            throw null;
        }
        return service;
    }

    /** Supplies the fragment that owns the view model store. */
    public static final class OwnerProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public OwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return fragment;
        }
    }

    /** Supplies the view model store of the owner. */
    public static final class StoreProducer extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public StoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public Object invoke() {
            // The owner must implement ViewModelStoreOwner, and OwnerProducer supplies this fragment.
            final ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            NullChecks.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
    }
}

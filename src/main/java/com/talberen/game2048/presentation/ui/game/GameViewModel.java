/*
 * Holds the score state of the 2048 screen: the current and best score as LiveData, the move and
 * score histories that the fragment fills, and an undo count whose mapped text is exposed as
 * message. Score changes go through addScore, which also raises the best score and saves it in a
 * coroutine.
 */
package com.talberen.game2048.presentation.ui.game;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import base.BaseViewModel;

import com.talberen.game2048.domain.entity.Score;

import app.util.Launchers;

import app.game.ui.UpsertHighScoreCoroutine;

import java.util.ArrayList;


import app.usecase.AddGameUseCase;
import app.usecase.DeleteAllGamesUseCase;
import app.usecase.GetHighScoreUseCase;
import app.usecase.UpsertHighScoreUseCase;

public final class GameViewModel extends BaseViewModel {
    public final GetHighScoreUseCase gameRepository;
    public final UpsertHighScoreUseCase saveGameUseCase;
    public final AddGameUseCase scoreRepository;
    public final DeleteAllGamesUseCase settingsRepository;

    /**
     * These are parallel histories: entry i of scores is the score recorded with board i of moves.
     * The fragment's addMove and undoMove append and remove entries in pairs.
     */
    public ArrayList<int[][]> moves;
    public ArrayList<Integer> scores;

    public final MutableLiveData<Score> bestScore;
    public final MutableLiveData<Score> score;
    public final MutableLiveData<Integer> undoCount;
    public final LiveData<String> message;

    public GameViewModel(final GetHighScoreUseCase gameRepository, final UpsertHighScoreUseCase saveGameUseCase, final AddGameUseCase scoreRepository, final DeleteAllGamesUseCase settingsRepository) {
        super();
        this.gameRepository = gameRepository;
        this.saveGameUseCase = saveGameUseCase;
        this.scoreRepository = scoreRepository;
        this.settingsRepository = settingsRepository;
        moves = new ArrayList();
        scores = new ArrayList();
        bestScore = new MutableLiveData();
        (score = new MutableLiveData<Score>()).setValue(new Score(0L, 0, 0L, 7, null));
        undoCount = new MutableLiveData<Integer>();
        // The message is derived from the undo count through a mediator.
        final UndoCountText mapper = UndoCountText.INSTANCE;
        message = Transformations.map(undoCount, mapper);
    }

    /**
     * Mutates the current Score in place and sets it again so observers are notified. The best
     * score is raised only once it has a value. For example, current 100, best 96 and n = 8 give
     * 108, which replaces 96 and is upserted.
     */
    public final void addScore(final int n) {
        final Score current = score.getValue();
        if (current != null) {
            current.setScore(current.getScore() + n);
            score.setValue(current);
            final Score best = bestScore.getValue();
            if (best != null && current.getScore() > best.getScore()) {
                best.setScore(current.getScore());
                Launchers.launchDefault(ViewModelKt.getViewModelScope(this), null, 0, new UpsertHighScoreCoroutine(this, best), 3, null);
            }
        }
    }

    /**
     * postValue lets the ad callbacks update the count from any thread.
     */
    public final void setUndoCount(final int n) {
        undoCount.postValue(n);
    }
}

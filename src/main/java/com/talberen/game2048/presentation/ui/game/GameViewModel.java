package com.talberen.game2048.presentation.ui.game;

import androidx.appcompat.widget.o_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.t_2;
import androidx.lifecycle.u_2;

import base.BaseViewModel;

import com.talberen.game2048.domain.entity.Score;

import app.util.e_2;

import app.game.ui.UpsertHighScoreCoroutine;

import java.util.ArrayList;

import n2.p_2;

import usecases.AddGameUseCase;
import usecases.DeleteAllGamesUseCase;
import usecases.GameRepository;
import usecases.UpsertHighScoreUseCase;

/**
 * Holds the score, best score, undo count and move history for the game screen. message is derived
 * from undoCount.
 */
public final class GameViewModel extends BaseViewModel {
    public final GameRepository gameRepository;
    public final UpsertHighScoreUseCase saveGameUseCase;
    public final AddGameUseCase scoreRepository;
    public final DeleteAllGamesUseCase settingsRepository;

    /**
     * GameFragment appends to both lists in pairs and steps both back on undo.
     */
    public ArrayList<int[][]> moves;
    public ArrayList<Integer> scores;

    public final u_2<Score> bestScore;
    public final u_2<Score> score;
    public final u_2<Integer> undoCount;
    public final LiveData<String> message;

    public GameViewModel(final GameRepository gameRepository, final UpsertHighScoreUseCase saveGameUseCase, final AddGameUseCase scoreRepository, final DeleteAllGamesUseCase settingsRepository) {
        super();
        this.gameRepository = gameRepository;
        this.saveGameUseCase = saveGameUseCase;
        this.scoreRepository = scoreRepository;
        this.settingsRepository = settingsRepository;
        moves = new ArrayList();
        scores = new ArrayList();
        bestScore = new u_2();
        (score = new u_2<Score>()).k(new Score(0L, 0, 0L, 7, null));
        undoCount = new u_2<Integer>();
        // The message is derived from the undo count through a mediator.
        final p_2 mapper = p_2.t;
        final t_2 mediator = new t_2<>();
        final d0_2 observer = new d0_2(mediator, mapper);
        final t_2.a_2 source = new t_2.a_2<>(undoCount, observer);
        final t_2.a_2 existing = (t_2.a_2) mediator.l.k(undoCount, source);
        // Adding undoCount again with a different observer is rejected.
        if (existing != null && existing.b != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        // undoCount is observed at once only when mediator.c is above zero.
        if (existing == null && (mediator.c > 0 ? 1 : 0) != 0) {
            undoCount.f(source);
        }
        message = mediator;
    }

    /**
     * n may be negative, since undo passes the points to take back. The best only rises: with best
     * 500, a score of 480 plus 32 makes 512, which becomes the best and is saved, and an undo back
     * to 480 leaves it at 512.
     */
    public final void addScore(final int n) {
        final Score current = score.d();
        if (current != null) {
            current.setScore(current.getScore() + n);
            score.k(current);
            final Score best = bestScore.d();
            if (best != null && current.getScore() > best.getScore()) {
                best.setScore(current.getScore());
                e_2.c(o_2.c(this), null, 0, new UpsertHighScoreCoroutine(this, best, null), 3, null);
            }
        }
    }

    /**
     * GameFragment passes 0 or 2.
     */
    public final void setUndoCount(final int n) {
        undoCount.j(n);
    }
}

package com.talberen.game2048.presentation.view.game;

import app.util.g_2;

import n8.d_2;

import p8.e_2;
import p8.h_2;

import app.func.p_2;

import engine.GameListener;

/**
 * Calls reportScore on the listener with the score fixed at dispatch. l copies both values into a
 * fresh instance for each continuation.
 */
@e_2(c = "com.talberen.game2048.presentation.view.game.GameView$score$1$1", f = "GameView.kt", l = {}, m = "invokeSuspend")
public final class ScoreCoroutine extends h_2 implements p_2 {

    public final GameListener listener;
    public final int score;

    public ScoreCoroutine(GameListener listener, int score, d_2 continuation) {
        super(2, continuation);
        this.listener = listener;
        this.score = score;
    }

    @Override
    public final d_2 l(Object value, d_2 continuation) {
        return new ScoreCoroutine(this.listener, this.score, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((ScoreCoroutine)l(scope, (d_2)continuation)).o(l8.h_2.a);
    }

    @Override
    public final Object o(Object result) {
        g_2.d(result);
        this.listener.reportScore(this.score);
        return l8.h_2.a;
    }
}

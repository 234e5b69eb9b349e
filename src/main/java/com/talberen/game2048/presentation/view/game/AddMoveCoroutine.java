package com.talberen.game2048.presentation.view.game;

import app.util.g_2;

import n8.d_2;

import p8.e_2;
import p8.h_2;

import app.func.p_2;

import engine.GameListener;

/**
 * Calls addMove on the listener when run. The matrix is held by reference, so changes made to that
 * array before o runs are seen.
 */
@e_2(c = "com.talberen.game2048.presentation.view.game.GameView$addMove$1$1", f = "GameView.kt", l = {}, m = "invokeSuspend")
public final class AddMoveCoroutine extends h_2 implements p_2 {

    public final GameListener listener;
    public final int[][] matrix;

    public AddMoveCoroutine(GameListener listener, int[][] matrix, d_2 continuation) {
        super(2, continuation);
        this.listener = listener;
        this.matrix = matrix;
    }

    @Override
    public final d_2 l(Object value, d_2 continuation) {
        return new AddMoveCoroutine(this.listener, this.matrix, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((AddMoveCoroutine)l(scope, (d_2)continuation)).o(l8.h_2.a);
    }

    // g_2.d(result) runs before the listener call.
    @Override
    public final Object o(Object result) {
        g_2.d(result);
        this.listener.addMove(this.matrix);
        return l8.h_2.a;
    }
}

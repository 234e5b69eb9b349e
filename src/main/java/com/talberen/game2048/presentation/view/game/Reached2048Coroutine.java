package com.talberen.game2048.presentation.view.game;

import app.util.g_2;

import n8.d_2;

import p8.e_2;
import p8.h_2;

import app.func.p_2;

import engine.GameListener;

/**
 * Calls onReached2048 on the listener captured at dispatch. l makes a fresh instance bound to each
 * new continuation.
 */
@e_2(c = "com.talberen.game2048.presentation.view.game.GameView$reached2048$1$1", f = "GameView.kt", l = {}, m = "invokeSuspend")
public final class Reached2048Coroutine extends h_2 implements p_2 {

    public final GameListener listener;

    public Reached2048Coroutine(GameListener listener, d_2 continuation) {
        super(2, continuation);
        this.listener = listener;
    }

    @Override
    public final d_2 l(Object value, d_2 continuation) {
        return new Reached2048Coroutine(this.listener, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((Reached2048Coroutine)l(scope, (d_2)continuation)).o(l8.h_2.a);
    }

    @Override
    public final Object o(Object result) {
        g_2.d(result);
        this.listener.onReached2048();
        return l8.h_2.a;
    }
}

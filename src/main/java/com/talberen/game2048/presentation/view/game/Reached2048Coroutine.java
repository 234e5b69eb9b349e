/*
 * Runs one call of listener.onReached2048() as a SuspendLambda that GameView launches on the main
 * dispatcher. create() copies the captured listener into a new instance tied to the given
 * continuation, and invoke() creates that instance and resumes it immediately with Unit.
 */
package com.talberen.game2048.presentation.view.game;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import engine.GameListener;

@DebugMetadata(c = "com.talberen.game2048.presentation.view.game.GameView$reached2048$1$1", f = "GameView.kt", l = {}, m = "invokeSuspend")
public final class Reached2048Coroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GameListener listener;

    public Reached2048Coroutine(GameListener listener, Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new Reached2048Coroutine(this.listener, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((Reached2048Coroutine)create(scope, (Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result, so the listener is only notified on success; the body
        // never suspends.
        ResultKt.throwOnFailure(result);
        this.listener.onReached2048();
        return kotlin.Unit.INSTANCE;
    }
}

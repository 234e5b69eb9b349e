/*
 * Runs one call of listener.onGameInitialized() as a SuspendLambda that GameView launches on the
 * main dispatcher. create() copies the captured listener into a new instance bound to the given
 * continuation, and invoke() builds that instance and runs it immediately with Unit as the result.
 */
package com.talberen.game2048.presentation.view.game;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import engine.GameListener;

@DebugMetadata(c = "com.talberen.game2048.presentation.view.game.GameView$gameInitialized$1$1", f = "GameView.kt", l = {}, m = "invokeSuspend")
public final class GameInitializedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GameListener listener;

    public GameInitializedCoroutine(GameListener listener, Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GameInitializedCoroutine(this.listener, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GameInitializedCoroutine)create(scope, (Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result first, so the listener is only notified after a
        // successful resume.
        ResultKt.throwOnFailure(result);
        this.listener.onGameInitialized();
        return kotlin.Unit.INSTANCE;
    }
}

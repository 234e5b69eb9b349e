/*
 * Runs one call of listener.addMove(matrix) as a SuspendLambda that GameView launches on the main
 * dispatcher. The constructor captures the listener and grid. create() copies both into a new
 * instance bound to the given continuation, and invoke() builds that instance and runs it at once
 * with Unit.
 */
package com.talberen.game2048.presentation.view.game;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import engine.GameListener;

@DebugMetadata(c = "com.talberen.game2048.presentation.view.game.GameView$addMove$1$1", f = "GameView.kt", l = {}, m = "invokeSuspend")
public final class AddMoveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GameListener listener;
    public final int[][] matrix;

    public AddMoveCoroutine(GameListener listener, int[][] matrix, Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
        this.matrix = matrix;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AddMoveCoroutine(this.listener, this.matrix, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AddMoveCoroutine)create(scope, (Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, so addMove runs only on a successful resume;
        // with no suspension point the body finishes in this one step.
        ResultKt.throwOnFailure(result);
        this.listener.addMove(this.matrix);
        return kotlin.Unit.INSTANCE;
    }
}

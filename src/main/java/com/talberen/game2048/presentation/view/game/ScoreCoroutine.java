/*
 * Runs one call of listener.reportScore(score) as a SuspendLambda that GameView launches on the
 * main dispatcher. The constructor captures the listener and score. create() copies both into a
 * new instance for the given continuation, and invoke() builds that instance and runs it straight
 * away with Unit.
 */
package com.talberen.game2048.presentation.view.game;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import engine.GameListener;

@DebugMetadata(c = "com.talberen.game2048.presentation.view.game.GameView$score$1$1", f = "GameView.kt", l = {}, m = "invokeSuspend")
public final class ScoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GameListener listener;
    // The score is copied in when the coroutine is built, so it reports that value even if the
    // game's score changes before the main thread runs it.
    public final int score;

    public ScoreCoroutine(GameListener listener, int score, Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
        this.score = score;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScoreCoroutine(this.listener, this.score, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScoreCoroutine)create(scope, (Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the score is passed on.
        ResultKt.throwOnFailure(result);
        this.listener.reportScore(this.score);
        return kotlin.Unit.INSTANCE;
    }
}

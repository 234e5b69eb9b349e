package app.util;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Kotlin's launch with default arguments, for Java callers.
 */
public final class Launchers {
    private Launchers() {
    }

    /**
     * Launches block in scope. Mask bit 0 (1) takes the default context (none added to the scope's),
     * bit 1 (2) the default start (CoroutineStart.DEFAULT); an argument whose bit is set is a
     * placeholder and is not read. marker is unused.
     */
    public static Job launchDefault(CoroutineScope scope, CoroutineContext context, Object start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask,
            Object marker) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, (CoroutineStart) start, block);
    }
}

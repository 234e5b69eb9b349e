/*
 * Calls withCoroutineBlock with a bare ScopeCoroutine, checking that the block's return value
 * comes back and that an exception thrown by the block comes out as the same instance.
 */
package app.game.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

import org.junit.Test;

import static org.junit.Assert.*;

public class CoroutineUtilsTest {

    private static ScopeCoroutine<String> coroutine() {
        // Uses the empty context and a continuation that ignores resumption, which is enough for
        // the block to run directly.
        return new ScopeCoroutine<>(EmptyCoroutineContext.INSTANCE, new Continuation<String>() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
            }
        });
    }

    @Test
    public void returnsTheBlockValueAndRethrowsItsFailure() {
        // The block gets "x" as its first argument and returns "x!".
        assertEquals("x!", CoroutineUtilsKt.withCoroutineBlock(coroutine(), "x", (r, cont) -> r + "!"));
        IllegalStateException boom = new IllegalStateException("boom");
        try {
            CoroutineUtilsKt.withCoroutineBlock(coroutine(), "x", (r, cont) -> {
                throw boom;
            });
            fail();
        } catch (IllegalStateException e) {
            // The very exception object is rethrown, not a wrapper or a copy.
            assertSame(boom, e);
        }
    }
}

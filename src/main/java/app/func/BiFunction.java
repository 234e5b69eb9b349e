/*
 * Two-argument function interface that is also a Kotlin Function returning R.
 */
package app.func;

public interface BiFunction<P1, P2, R> extends kotlin.Function<R> {
  R apply(P1 p1, P2 p2);
}

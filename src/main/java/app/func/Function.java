/*
 * One-argument function interface that is also a Kotlin Function returning R.
 */
package app.func;

public interface Function<P1, R> extends kotlin.Function<R> {
  R apply(P1 p1);
}

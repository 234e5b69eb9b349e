package app.func;

/**
 * Zero-argument function, sharing the l8.a_2 base with its siblings.
 */
public interface Supplier<R> extends l8.a_2<R> {
  R get();
}

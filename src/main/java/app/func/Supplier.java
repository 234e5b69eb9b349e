package app.func;

/**
 * Zero-argument function, sharing the l8.a_2 base with its siblings.
 */
public interface Supplier<R> extends kotlin.jvm.functions.Function0<R> {
  R get();

  /** Kotlin calls a zero-argument function through invoke. */
  @Override
  default R invoke() {
    return get();
  }
}

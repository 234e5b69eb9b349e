package app.cache;

import app.inject.ValueProvider;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Asks its source once, on the first get(), and returns that value from then on; dagger's
 * DoubleCheck does the thread-safe caching.
 */
public final class CachedProvider<T> implements ValueProvider<T> {
  public final Provider<T> cached;

  public CachedProvider(ValueProvider<T> source) {
    this.cached = DoubleCheck.provider(source);
  }

  @Override
  public T get() {
    return cached.get();
  }
}

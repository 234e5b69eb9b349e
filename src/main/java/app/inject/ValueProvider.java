package app.inject;

import javax.inject.Provider;

/**
 * The component's providers. Each one is a javax.inject Provider, so Hilt's view model factory
 * can take them from the component's view model map and call get().
 */
public interface ValueProvider<T> extends Provider<T> {
}

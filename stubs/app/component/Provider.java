// Stands in for the ads SDK's provider interface (its copy of javax.inject.Provider): hands out a
// value of the dependency graph.
package app.component;

public interface Provider<T> {
    T get();
}

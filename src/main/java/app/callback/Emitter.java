/*
 * Declares a nested Listener that is handed a ResultCallback for values of type T.
 */
package app.callback;

import results.ResultCallback;

public interface Emitter<T> {
 interface Listener<T> {
  void accept(ResultCallback<T> callback);
 }
}

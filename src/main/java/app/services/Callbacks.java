/*
 * Declares a nested callback with one method that takes no arguments and returns nothing.
 */
package app.services;

public interface Callbacks
{
    interface Callback {

        void invoke();
    }
}

// Stands in for the ads SDK's media controller; only its callbacks type is used, as the listener type
// of the activity's media callbacks.
package app.media;

public interface MediaController {
    interface Callbacks {
    }
}

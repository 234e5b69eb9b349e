/*
 * Ad services use this to report a load's success or its failing exception.
 */
package adloading;

public interface AdLoadCallback {
    void onLoaded();

    void onLoadFailed(Exception ex);
}

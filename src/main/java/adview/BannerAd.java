package adview;

import android.view.View;

/**
 * A banner ad and the view it shows in.
 */
public interface BannerAd {
    View getView();

    /** Loads an ad into the view. */
    void a();
}

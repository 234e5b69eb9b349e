package adview;

import android.content.Context;
import android.view.View;

// Stand-in for the ad network's banner: its view is a blank placeholder. Each load is counted;
// no ad fills, so the placeholder stays blank.
public final class BannerAdImpl implements BannerAd {
    private final View view;
    /** The loads asked for so far. */
    public int loadRequests;

    public BannerAdImpl(Context context) {
        this.view = new View(context);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void a() {
        loadRequests++;
    }
}

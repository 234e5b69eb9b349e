/*
 * Layout that creates a banner ad view from its own context and adds that view as a child sized to
 * wrap its content, -2 being WRAP_CONTENT in both directions. No ad is loaded here; adView stays
 * available to callers for that.
 */
package com.talberen.game2048.services.ads.banner.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import adview.BannerAd;
import adview.BannerAdImpl;

import app.component.NullChecks;

public final class BannerAdView extends LinearLayout {
    public BannerAd adView;

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Context viewContext = this.getContext();
        NullChecks.checkNotNullExpressionValue(viewContext, "context");

        this.adView = (BannerAd) (new BannerAdImpl(viewContext));

        View view = this.adView.getView();
        view.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-2, -2));

        this.addView(view);
    }
}

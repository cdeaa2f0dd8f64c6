// Stand-in for the AppLovin MAX SDK (outside code, not shipped here): only the members the project calls.
// The banner view: loadAd() loads (and counts as shown) on the main looper; auto refresh does nothing here;
// destroy() drops the listeners.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final StandInAd ad;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        ad = new StandInAd(adUnitId);
    }

    public void setListener(MaxAdViewAdListener listener) { ad.listener = listener; }

    public void setRevenueListener(MaxAdRevenueListener listener) { ad.revenueListener = listener; }

    public void loadAd() {
        ad.load();
        StandInAd.MAIN.post(() -> {
            if (ad.ready && ad.revenueListener != null) ad.revenueListener.onAdRevenuePaid(ad);
        });
    }

    public void startAutoRefresh() { }

    public void stopAutoRefresh() { }

    public void destroy() {
        ad.listener = null;
        ad.revenueListener = null;
    }
}

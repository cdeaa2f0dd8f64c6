// Stand-in for the AppLovin MAX SDK (outside code, not shipped here): only the members the project calls.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one instance per ad unit id and ignores the activity; a successful show always reports
 * start, completion and reward together in one main-looper pass.
 */
public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();
    private final StandInAd ad;
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId) {
        ad = new StandInAd(adUnitId);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd r = INSTANCES.get(adUnitId);
        if (r == null) INSTANCES.put(adUnitId, r = new MaxRewardedAd(adUnitId));
        return r;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
        ad.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) { ad.revenueListener = listener; }

    public boolean isReady() { return ad.ready; }

    public void loadAd() { ad.load(); }

    public void showAd() { showAd(null); }

    public void showAd(String placement) {
        ad.show(() -> {
            if (listener == null) return;
            listener.onRewardedVideoStarted(ad);
            listener.onRewardedVideoCompleted(ad);
            listener.onUserRewarded(ad, new MaxReward() { });
        });
    }
}

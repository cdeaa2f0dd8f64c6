// Stand-in for the AppLovin MAX SDK (outside code, not shipped here): only the members the project calls.
// Shared part of the stand-in ads: load succeeds on the main looper when an ad unit id is given (fails when it is
// empty or when a test sets FAIL_LOADS); show plays displayed, revenue, (clicked when a test sets CLICK_ON_SHOW), hidden.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public class StandInAd implements MaxAd, MaxError {
    /** Set only by tests: every load fails. */
    public static boolean FAIL_LOADS = false;
    /** Set only by tests: each shown ad is also clicked. */
    public static boolean CLICK_ON_SHOW = false;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final String adUnitId;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    boolean ready;

    StandInAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    void load() {
        MAIN.post(() -> {
            ready = adUnitId != null && !adUnitId.isEmpty() && !FAIL_LOADS;
            if (listener == null) return;
            if (ready) listener.onAdLoaded(this);
            else listener.onAdLoadFailed(adUnitId, this);
        });
    }

    void show(Runnable whileShown) {
        if (!ready) {
            MAIN.post(() -> { if (listener != null) listener.onAdDisplayFailed(this, this); });
            return;
        }
        ready = false;
        MAIN.post(() -> {
            if (listener != null) listener.onAdDisplayed(this);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(this);
            if (CLICK_ON_SHOW && listener != null) listener.onAdClicked(this);
            if (whileShown != null) whileShown.run();
            if (listener != null) listener.onAdHidden(this);
        });
    }

    @Override public String getNetworkName() { return "stand-in"; }
    @Override public String getAdUnitId() { return adUnitId; }
    @Override public double getRevenue() { return 0.001; }
    @Override public String getCreativeId() { return "stand-in"; }
    @Override public String getAdLoadFailureInfo() { return "stand-in: no fill"; }
}

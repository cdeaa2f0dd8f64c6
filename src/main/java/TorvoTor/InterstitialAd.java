/*
 * Wraps an AppLovin MAX interstitial ad: the constructor builds the SDK ad and registers
 * forwarding listeners, then loadAd, isReady and showAd pass straight through. Callers attach
 * their own listeners through the setters at any time, since each SDK callback reads the current
 * field value, so a listener set after construction still receives later events. Display, click
 * and paid-revenue events are also reported to AdTracker.
 */
package TorvoTor;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import lYAE9zN_watermelon.StringCipher;

public class InterstitialAd {

    private MaxInterstitialAd interstitialAd;

    /**
     * Both may stay null; every forwarding callback checks for null before calling them.
     */
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public InterstitialAd(String adUnitId, Activity ctx) {
        this.interstitialAd = new MaxInterstitialAd(adUnitId, ctx);
        this.interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdLoaded(maxAd);
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, maxError);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdDisplayed(maxAd);
                }
                // Tracked after forwarding, and even when no listener is set.
                AdTracker.trackAdEvent(StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, ""), maxAd);
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdHidden(maxAd);
                }
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdClicked(maxAd);
                }
                AdTracker.trackAdEvent(StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, ""), maxAd);
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                if (listener != null) {
                    listener.onAdDisplayFailed(maxAd, maxError);
                }
            }
        });
        // Revenue arrives through its own listener, separate from the display and click events
        // above.
        this.interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
                // Same order as the display case: the caller's revenue listener first, then
                // AdTracker.
                AdTracker.trackAdEvent(StringCipher.decrypt(new byte[]{}, ""), StringCipher.decrypt(new byte[]{}, ""), ad);
            }
        });
    }

    public boolean isReady() {
        return interstitialAd.isReady();
    }

    /**
     * Loading is asynchronous in the SDK; its outcome arrives through onAdLoaded or onAdLoadFailed
     * on the wrapped listener.
     */
    public void loadAd() {
        interstitialAd.loadAd();
    }

    public void showAd() {
        interstitialAd.showAd();
    }

    /**
     * Passes the placement name through to the SDK's showAd.
     */
    public void showAd(String placement) {
        interstitialAd.showAd(placement);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }
}

/*
 * Wraps one MaxRewardedAd per ad unit id and sits between it and the app's callbacks. getInstance
 * caches managers in a static map, and the constructor installs fixed listeners on the rewarded
 * ad. Those listeners forward each event to whichever listeners the app set last through
 * setListener and setRevenueListener. Display, click and revenue events are also reported to
 * AdTracker.trackAdEvent, whether or not an app listener is set.
 */
package TorvoTor;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.HashMap;
import java.util.Map;

import lYAE9zN_watermelon.StringDecoder;

public class RewardedAdManager {

    /**
     * Keyed by ad unit id. Entries are never removed, so a manager lives as long as the class.
     */
    private static final Map<String, RewardedAdManager> instances = new HashMap<>();

    /**
     * Only the first call for a given id creates the manager, and the activity passed on later
     * calls for that id is ignored. Example: getInstance("A", act1) followed by getInstance("A",
     * act2) returns the same object, still built with act1.
     */
    public static RewardedAdManager getInstance(String adUnitId, Activity activity) {
        RewardedAdManager instance = instances.get(adUnitId);
        if (instance != null) {
            return instance;
        }
        instance = new RewardedAdManager(adUnitId, activity);
        instances.put(adUnitId, instance);
        return instance;
    }

    private MaxRewardedAd rewardedAd;
    /**
     * App listeners stay null until set. The fixed listeners read these fields at callback time,
     * so they may be set or replaced before or after loadAd.
     */
    private MaxRewardedAdListener rewardedListener;
    private MaxAdRevenueListener revenueListener;

    private RewardedAdManager(String adUnitId, Activity activity) {
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);

        // Each forwarder checks for null first, because the app listener is optional.
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                if (rewardedListener != null) {
                    rewardedListener.onRewardedVideoStarted(ad);
                }
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                if (rewardedListener != null) {
                    rewardedListener.onRewardedVideoCompleted(ad);
                }
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                if (rewardedListener != null) {
                    rewardedListener.onUserRewarded(ad, reward);
                }
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                if (rewardedListener != null) {
                    rewardedListener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (rewardedListener != null) {
                    rewardedListener.onAdLoadFailed(adUnitId, error);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                // The app listener runs before tracking, so an exception it throws prevents the
                // tracking call.
                if (rewardedListener != null) {
                    rewardedListener.onAdDisplayed(ad);
                }
                AdTracker.trackAdEvent(
                        StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""),
                        ad
                );
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (rewardedListener != null) {
                    rewardedListener.onAdHidden(ad);
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (rewardedListener != null) {
                    rewardedListener.onAdClicked(ad);
                }
                AdTracker.trackAdEvent(
                        StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""),
                        ad
                );
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (rewardedListener != null) {
                    rewardedListener.onAdDisplayFailed(ad, error);
                }
            }
        });

        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                // Revenue is tracked here even when no app revenue listener is set.
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
                AdTracker.trackAdEvent(
                        StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""),
                        ad
                );
            }
        });
    }

    /**
     * Replaces the previous listener. Passing null stops forwarding, but display and click
     * tracking continue.
     */
    public void setListener(MaxRewardedAdListener listener) {
        this.rewardedListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public boolean isReady() {
        return rewardedAd.isReady();
    }

    public void showAd() {
        rewardedAd.showAd();
    }

    public void showAd(String placement) {
        rewardedAd.showAd(placement);
    }

    /**
     * Completion is reported through onAdLoaded or onAdLoadFailed, which are forwarded to the
     * listener set by setListener.
     */
    public void loadAd() {
        rewardedAd.loadAd();
    }
}

/*
 * Routes the app's ad calls to the rewarded, interstitial and banner managers and forwards their
 * display, click, reward and close events to RalneBex.CallbackDispatcher. init installs one
 * listener per format and starts the first loads, after AppLovinHelper.init has run. Interstitials
 * pass two gates: the weltaTec.CommonUtils.chance check on a remote-config chance, then a minimum
 * gap since the last display. That gap's timestamp is also refreshed when a rewarded video closes,
 * so both formats share one cooldown.
 */
package MelvaVan;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.AppLovinHelper;

import java.util.Date;

/**
 * Single process-wide instance; the constructor is private, so callers go through getInstance.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();
    private static String TAG = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * No ad unit IDs are set here. RewardedVideoManager and BannerManager log an error and skip
     * loading when theirs is empty, so their setAdUnitId calls must come before this.
     */
    public void init(final Activity activity, ViewGroup container) {
        AppLovinHelper.init(activity);

        initRewardedVideo(activity);
        initInterstitial(activity);
        initBanner(activity, container);
    }

    public boolean hasRewardedVideo(String placement) {
        return RewardedVideoManager.getInstance().hasRewardedVideo(placement);
    }

    public void showRewardedVideo(String placement) {
        RewardedVideoManager.getInstance().showRewardedVideo(placement);
    }


    public boolean hasInterstitialAd(String placement) {
        return InterstitialAdManager.getInstance().hasInterstitialAd(placement);
    }

    public void showInterstitialAd(String placement) {
        // Skip when interstitials are not allowed
        final boolean interstitialAllowed =
                weltaTec.CommonUtils.chance(nUBaDnt_watermelon.RemoteConfigValues.getInstance().getInterstitialChance());
        if (!interstitialAllowed) {
            Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // Check the interval between interstitial ads
        Date currentDate = new Date();
        // Milliseconds since the last interstitial display, as recorded by InterstitialAdManager
        // and also by the rewarded close handler below.
        long interval = currentDate.getTime() - InterstitialAdManager.getInstance().getLastDisplayTime();
        // The remote interval is in seconds. For example, 30 becomes 30000 ms, so a request 20000
        // ms after the last display is logged and dropped, while one at 30000 ms or later is
        // shown.
        float refreshGap = nUBaDnt_watermelon.RemoteConfigValues.getInstance().getInterstitialIntervalSeconds() * 1000.0f;
        if (interval < refreshGap) {
            Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        } else {
            InterstitialAdManager.getInstance().showInterstitialAd(placement);
        }
    }

    public void showBannerAd(int style) {
        BannerManager.getInstance().showBannerAd(style);
    }

    public void destroyBannerAd() {
        BannerManager.getInstance().destroyBannerAd();
    }


    /**
     * Load and load-failure events are not forwarded to CallbackDispatcher; only display, click,
     * reward and close are. The listener is set before load so the first load's events reach it.
     */
    private void initRewardedVideo(Activity activity) {
        RewardedVideoManager.getInstance().setListener(new AdListener() {
            @Override
            public void onAdLoaded(String placement) {

            }

            @Override
            public void onAdLoadFailed(String placement) {

            }

            @Override
            public void onAdDisplayed(String placement) {
                RalneBex.CallbackDispatcher.getInstance().onRewardedVideoAdDisplayed(placement);
            }

            @Override
            public void onAdClicked(String placement) {
                RalneBex.CallbackDispatcher.getInstance().onRewardedVideoAdClicked(placement);
            }

            @Override
            public void onAdRewarded(String placement) {
                RalneBex.CallbackDispatcher.getInstance().onRewardedVideoAdRewarded(placement);
            }

            @Override
            public void onAdHidden(String placement) {
                RalneBex.CallbackDispatcher.getInstance().onRewardedVideoAdClosed(placement);

                // Restarts the interstitial cooldown when a rewarded video closes, so an
                // interstitial cannot follow it within the configured interval.
                InterstitialAdManager.getInstance().updateLastDisplayTime();
            }
        }).load(activity);

    }

    /**
     * Same forwarding pattern as the rewarded listener, without rewards; this manager is started
     * with init rather than load.
     */
    private void initInterstitial(Activity activity) {
        InterstitialAdManager.getInstance().setListener(new AdListener() {
            @Override
            public void onAdLoaded(String placement) {

            }

            @Override
            public void onAdRewarded(String placement) {

            }

            @Override
            public void onAdDisplayed(String placement) {
                RalneBex.CallbackDispatcher.getInstance().onInterstitialAdDisplayed(placement);
            }

            @Override
            public void onAdClicked(String placement) {
                RalneBex.CallbackDispatcher.getInstance().onInterstitialAdClicked(placement);
            }

            @Override
            public void onAdHidden(String placement) {
                RalneBex.CallbackDispatcher.getInstance().onInterstitialAdClosed(placement);
            }

            @Override
            public void onAdLoadFailed(String placement) {

            }

        }).init(activity);
    }

    /**
     * BannerManager reports every event with an empty placement, so the dispatcher gets an empty
     * string for each banner event. The container passed on decides where the banner view is
     * attached.
     */
    private void initBanner(Activity activity, ViewGroup container) {
        BannerManager.getInstance().setListener(new AdListener() {
            @Override
            public void onAdLoaded(String placement) {

            }

            @Override
            public void onAdRewarded(String placement) {

            }

            @Override
            public void onAdDisplayed(String placement) {
                RalneBex.CallbackDispatcher.getInstance().onBannerAdDisplayed(placement);
            }

            @Override
            public void onAdClicked(String placement) {
                RalneBex.CallbackDispatcher.getInstance().onBannerAdClicked(placement);
            }

            @Override
            public void onAdHidden(String placement) {
                RalneBex.CallbackDispatcher.getInstance().onBannerAdClosed(placement);
            }

            @Override
            public void onAdLoadFailed(String placement) {

            }

        }).init(activity, container);
    }
}

/*
 * Loads and shows AppLovin MAX rewarded ads through a TorvoTor.RewardedAdManager and relays its
 * events to an AdListener, tagged with the last shown placement. Failed loads and failed displays
 * retry with a doubling delay posted on a handler. A successful load, display or close resets that
 * delay to the shortest one, and each close loads the next ad at once. hasRewardedVideo also
 * forces a reload when an ad has been showing for over 45 seconds without a close.
 */
package MelvaVan;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class RewardedVideoManager {

    private static final RewardedVideoManager INSTANCE = new RewardedVideoManager();
    private static String TAG = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");

    private String adUnitId = "";

    private TorvoTor.RewardedAdManager rewardedAd;
    /**
     * Exponent for the next retry delay, capped at 9 in scheduleRetry.
     */
    private int retryAttempt = 0;
    /**
     * Millisecond timestamp of the current display, or 0 when no ad is known to be on screen; the
     * 45-second check in hasRewardedVideo reads it.
     */
    private long displayStartTime = 0;
    /**
     * Static and set only by showRewardedVideo, so events before the first show carry the initial
     * empty string and later ones carry the last shown placement.
     */
    public static String currentPlacement = "";

    private AdListener listener = null;

    private RewardedVideoManager() {
    }

    public static RewardedVideoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns this in every case. An empty ad unit ID leaves rewardedAd null, so hasRewardedVideo
     * then returns false.
     */
    public RewardedVideoManager load(Activity activity) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            return this;
        }

        if (TextUtils.equals(adUnitId, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""))) {
            Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            return this;
        }

        rewardedAd = TorvoTor.RewardedAdManager.getInstance(adUnitId, activity);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                // Rewarded ad was displayed and user should receive the reward
                if (null != listener) listener.onAdRewarded(currentPlacement);
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                if (null != listener) listener.onAdLoaded(currentPlacement);
                // Rewarded ad is ready to be shown. rewardedAd.isReady() will now return 'true'
                resetRetry();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Rewarded ad failed to load; retry with an exponentially growing delay
                Log.e(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                if (null != listener) listener.onAdLoadFailed(currentPlacement);
                scheduleRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                displayStartTime = System.currentTimeMillis();
                if (null != listener) listener.onAdDisplayed(currentPlacement);
                resetRetry();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                // Rewarded ad failed to display; schedule a reload
                scheduleRetry();
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                // ignore
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (null != listener) listener.onAdClicked(currentPlacement);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Rewarded ad is hidden. Pre-load the next ad
                displayStartTime = 0;
                if (null != listener) listener.onAdHidden(currentPlacement);
                resetRetry();
                if (null != rewardedAd) rewardedAd.loadAd();
            }
        });

        rewardedAd.loadAd();

        return this;
    }

    public boolean hasRewardedVideo(String placement) {
        if (null == rewardedAd) return false;

        if (rewardedAd.isReady()) {
            return true;
        } else {
            // Reload when a displayed ad has not been hidden within 45 seconds
            if (displayStartTime > 0
                    && (System.currentTimeMillis() - displayStartTime) > 45000L) {

                // Clearing the timestamp first limits the forced reload to once per stuck display.
                // For example, an ad displayed 46000 ms ago gives 46000 > 45000, which triggers
                // one loadAd, and this call still returns false.
                displayStartTime = 0;
                rewardedAd.loadAd();
            }

            return false;
        }
    }

    public void showRewardedVideo(String placement) {
        if (hasRewardedVideo(placement)) {
            // Stored before showAd so the display, click, reward and close callbacks carry this
            // placement.
            currentPlacement = placement;
            rewardedAd.showAd(placement);
        }
    }

    public RewardedVideoManager setListener(AdListener listener) {
        this.listener = listener;

        return this;
    }

    public RewardedVideoManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;

        return this;
    }

    private void scheduleRetry() {

        //Retry logic
        if (retryAttempt > 9) retryAttempt = 9;

        // Delays double from 1000 ms: attempts 0, 1 and 2 wait 1 s, 2 s and 4 s. From attempt 9
        // on, the clamp above holds each delay at 2^9 * 1000 = 512000 ms.
        int delayMillis = (int) Math.pow(2, retryAttempt) * 1000;

        // The same Runnable is posted each time, and it reloads only when rewardedAd is set.
        com.appsflyer.MainContext.getHandler().postDelayed(retryRunnable, delayMillis);

        ++retryAttempt;
    }

    private void resetRetry() {
        retryAttempt = 0;
    }

    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            // Load the ad
            if (null != rewardedAd) rewardedAd.loadAd();
        }
    };
}

/*
 * Wraps a single interstitial ad behind a process-wide singleton. Callers set the unit id and an
 * optional listener, then call init, which builds the ad, attaches a MaxAdListener that forwards
 * each event to the AdListener tagged with currentPlacement, and starts the first load. Failed
 * loads or displays schedule reloads on a shared handler with exponentially growing delays, reset
 * by any successful load or display. Closing an ad triggers an immediate reload so the next show
 * can find one ready.
 */
package MelvaVan;

import static com.appsflyer.MainContext.getHandler;
import static lYAE9zN_watermelon.StringDecoder.decode;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Date;

import TorvoTor.InterstitialAd;

public class InterstitialAdManager {

    private static String TAG = decode(new byte[]{}, "");

    private static final InterstitialAdManager instance = new InterstitialAdManager();//单例模式
    public static String currentPlacement = "";

    private InterstitialAd interstitialAd;
    private long lastDisplayTime = 0;
    private AdListener listener = null;
    private String adUnitId = "";

    private InterstitialAdManager() {
    }

    public static InterstitialAdManager getInstance() {
        return instance;
    }

    /**
     * setAdUnitId must run before this; otherwise no ad is created and hasInterstitialAd keeps
     * returning false.
     */
    public InterstitialAdManager init(Activity activity) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return this;
        }
        // A unit id equal to this decoded value is rejected the same way as an empty one.
        if (TextUtils.equals(adUnitId, decode(new byte[]{}, ""))) {
            Log.e(TAG, decode(new byte[]{}, ""));
            return this;
        }
        interstitialAd = new InterstitialAd(adUnitId, activity);
        interstitialAd.setListener(new MaxAdListener() {

            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) {
                    listener.onAdLoaded(currentPlacement);
                }
                // Resetting here makes the next failure start again at the shortest delay of one
                // second.
                resetRetryAttempt();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e(decode(new byte[]{}, ""), decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                if (listener != null) {
                    listener.onAdLoadFailed(currentPlacement);
                }
                scheduleRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) {
                    listener.onAdDisplayed(currentPlacement);
                }
                updateLastDisplayTime();
                resetRetryAttempt();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // The closed ad is spent, so a new load starts at once to have the next one ready.
                resetRetryAttempt();
                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }
                if (listener != null) {
                    listener.onAdHidden(currentPlacement);
                }
                // Also stamped on close, so the recorded time marks when the ad was dismissed
                // rather than when it appeared.
                updateLastDisplayTime();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClicked(currentPlacement);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e(decode(new byte[]{}, ""), decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                // Display failures only log and retry; the AdListener is not told.
                scheduleRetry();
            }

        });
        interstitialAd.loadAd();
        return this;
    }

    public boolean hasInterstitialAd(String placement) {
        if (interstitialAd == null) return false;
        // The placement argument is not consulted; readiness depends only on the one shared ad.
        if (interstitialAd.isReady()) return true;
        return false;
    }

    public void showInterstitialAd(String placement) {
        if (hasInterstitialAd(placement)) {
            // Stored before showAd so every callback this show triggers reports this placement;
            // the field is static and shared by all callers.
            currentPlacement = placement;
            interstitialAd.showAd(placement);
        }
    }

    public long getLastDisplayTime() {
        return lastDisplayTime;
    }

    public void updateLastDisplayTime() {
        // Wall-clock milliseconds since the epoch.
        lastDisplayTime = new Date().getTime();
    }

    public InterstitialAdManager setListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    //设置 广告位
    public InterstitialAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    // 指数退避重试加载，重试次数上限为 9
    private void scheduleRetry() {
        // Caps the exponent: attempt 0 waits 2^0*1000 = 1000 ms, attempt 3 waits 8000 ms, and from
        // attempt 9 on every wait is 2^9*1000 = 512000 ms.
        if (retryAttempt > 9) {
            retryAttempt = 9;
        }
        int delayMillis = (int) Math.pow(2, retryAttempt) * 1000;
        // Posts the same runnable each time, so repeated failures queue further reloads of the one
        // ad.
        getHandler().postDelayed(retryRunnable, delayMillis);
        // Incremented after posting, so the counter can reach 10 before the next call clamps it
        // back to 9.
        retryAttempt++;
    }

    private int retryAttempt = 0;

    private void resetRetryAttempt() {
        retryAttempt = 0;
    }

    /**
     * Reloads the existing ad object rather than creating a new one, keeping the listener attached
     * in init.
     */
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (interstitialAd != null ) {
                interstitialAd.loadAd();
            }
        }
    };

}

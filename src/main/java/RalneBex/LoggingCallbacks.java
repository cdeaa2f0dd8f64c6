/*
 * Default GameCallbacks that CallbackDispatcher uses until setCallbacks replaces it: each callback
 * writes one line with Log.e under TAG and goes no further. Every boolean callback answers true,
 * so while this class is in place the dispatcher treats every value as delivered and parks nothing
 * for replay at script init.
 */
package RalneBex;

import android.util.Log;

import com.appsflyer.ExpiringToken;
import com.appsflyer.OrderInfo;
import com.appsflyer.SkuPrice;

import java.util.List;

public class LoggingCallbacks implements GameCallbacks {

    /**
     * Shared by every instance and used as the tag of each log line.
     */
    private static String TAG = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");

    @Override
    public void onInitSuccess() {
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onInitFailed(String message) {
        // The failure message passed in is not written to the log.
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public boolean onEnabledFlag(boolean flag) {
        // The flag is appended as text, so the line ends in true or false.
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + flag);
        // True tells CallbackDispatcher the value arrived, so it is not kept for replay.
        return true;
    }

    @Override
    public boolean onCampaign(String campaign) {
        // A null campaign is appended as the text null.
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + campaign);
        return true;
    }

    @Override
    public void onRewardedVideoAdDisplayed(String placementId) {
        // Rewarded video and interstitial events append the placement id to the message.
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + placementId);
    }

    @Override
    public void onRewardedVideoAdClosed(String placementId) {
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + placementId);
    }

    @Override
    public void onRewardedVideoAdClicked(String placementId) {
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + placementId);
    }

    @Override
    public void onRewardedVideoAdRewarded(String placementId) {
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + placementId);
    }

    @Override
    public void onInterstitialAdClicked(String placementId) {
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + placementId);
    }

    @Override
    public void onInterstitialAdDisplayed(String placementId) {
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + placementId);
    }

    @Override
    public void onInterstitialAdClosed(String placementId) {
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + placementId);
    }

    @Override
    public void onBannerAdClicked(String placementId) {
        // Banner events log the message alone; placementId is not written.
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onBannerAdDisplayed(String placementId) {
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onBannerAdClosed(String placementId) {
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public boolean onEnabledSkus(List<SkuPrice> list) {
        // Only a fixed message is logged; the list's size and contents are not written.
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onOrdersToConsume(List<OrderInfo> list) {
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        // Returning true here, as in every boolean callback, means orders handed over now are
        // never replayed by onScriptInit.
        return true;
    }

    @Override
    public boolean onDisabledSkus(List<SkuPrice> list) {
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onRestoredItems(List<ExpiringToken> list) {
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onItems(String items) {
        // String payloads are not logged either, only the message.
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onData(String data) {
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onResult(String result) {
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean onList(String list) {
        Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        return true;
    }
}

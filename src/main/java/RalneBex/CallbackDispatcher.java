/*
 * Singleton that stands between the SDK and the game: every GameCallbacks call is forwarded to the
 * current callbacks object, and each boolean callback the game refuses (returns false) is parked
 * in PendingResults. When the game's script calls init, onScriptInit reports init success or
 * failure, sends the attribution flag and campaign afresh, and replays each parked value. Only the
 * latest refused value of each kind is kept, and ad and init events are never parked.
 */
package RalneBex;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ExpiringToken;
import com.appsflyer.OrderInfo;
import com.appsflyer.SkuPrice;

import java.util.List;

public class CallbackDispatcher implements RalneBex.GameCallbacks {

    /**
     * One slot per buffered kind; a later refusal overwrites the slot, so after two refused
     * onItems calls with A then B only B is replayed.
     */
    public static class PendingResults {

        List<SkuPrice> enabledSkus = null;
        List<OrderInfo> ordersToConsume = null;
        List<SkuPrice> disabledSkus = null;
        List<ExpiringToken> restoredItems = null;
        String items = null;
        String result = null;
        String list = null;
        String data = null;
        /**
         * These two are recorded on every call, but onScriptInit reads the flag and campaign from
         * their own sources rather than from these fields.
         */
        String campaign;
        boolean enabledFlag;
    }

    private final String TAG = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");

    private final CallbackDispatcher.PendingResults pending = new CallbackDispatcher.PendingResults();
    /**
     * Starts as LoggingCallbacks, which accepts every value, so nothing is parked until
     * setCallbacks installs a callbacks object that can refuse; every method calls it with no null
     * check, so it must never be set to null.
     */
    private RalneBex.GameCallbacks callbacks = new LoggingCallbacks();

    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static CallbackDispatcher instance = new CallbackDispatcher();

    public static CallbackDispatcher getInstance() {
        return instance;
    }

    private CallbackDispatcher() {
        //No instatiation other then from inside of class.
    }

    public void setCallbacks(RalneBex.GameCallbacks gameCallbacks) {
        callbacks = gameCallbacks;
    }

    @Override
    public void onInitSuccess() {
        callbacks.onInitSuccess();
    }

    @Override
    public void onInitFailed(String message) {
        callbacks.onInitFailed(message);
    }

    @Override
    public boolean onEnabledFlag(boolean flag) {

        // Stored before forwarding, whatever the game answers.
        pending.enabledFlag = flag;

        return callbacks.onEnabledFlag(flag);
    }


    @Override
    public boolean onCampaign(String campaign) {
        pending.campaign = campaign;
        return callbacks.onCampaign(campaign);
    }


   /**
    * Ad events are only forwarded; if the game cannot take them they are not kept.
    */
   @Override
   public void onRewardedVideoAdDisplayed(String placementId) {
       callbacks.onRewardedVideoAdDisplayed(placementId);
   }

    @Override
    public void onRewardedVideoAdClosed(String placementId) {
        callbacks.onRewardedVideoAdClosed(placementId);
    }

    @Override
    public void onRewardedVideoAdClicked(String placementId) {
        callbacks.onRewardedVideoAdClicked(placementId);
    }

    @Override
    public void onRewardedVideoAdRewarded(String placementId) {
        callbacks.onRewardedVideoAdRewarded(placementId);
    }

    @Override
    public void onInterstitialAdClicked(String placementId) {
        callbacks.onInterstitialAdClicked(placementId);
    }

    @Override
    public void onInterstitialAdDisplayed(String placementId) {
        callbacks.onInterstitialAdDisplayed(placementId);
    }

    @Override
    public void onInterstitialAdClosed(String placementId) {
        callbacks.onInterstitialAdClosed(placementId);
    }

    @Override
    public void onBannerAdClicked(String placementId) {
        callbacks.onBannerAdClicked(placementId);
    }

    @Override
    public void onBannerAdDisplayed(String placementId) {
        callbacks.onBannerAdDisplayed(placementId);
    }
    @Override
    public void onBannerAdClosed(String placementId) {
        callbacks.onBannerAdClosed(placementId);
    }
    @Override
    public boolean onEnabledSkus(List<SkuPrice> skus) {
        // True means the game took the value; on false the value is parked for onScriptInit and
        // false is passed back to the caller.
        if (!callbacks.onEnabledSkus(skus)) {
            pending.enabledSkus = skus;
            return false;
        }
        return true;
    }

    @Override
    public boolean onOrdersToConsume(List<OrderInfo> orders) {
        if(!callbacks.onOrdersToConsume(orders)){
            pending.ordersToConsume = orders;
            return false;
        }
        return true;
    }

    @Override
    public boolean onDisabledSkus(List<SkuPrice> skus) {
        if (!callbacks.onDisabledSkus(skus)) {
            pending.disabledSkus = skus;
            return false;
        }

        return true;
    }

    @Override
    public boolean onRestoredItems(List<ExpiringToken> restoredItems) {
        if (!callbacks.onRestoredItems(restoredItems)) {
            pending.restoredItems = restoredItems;
            return false;
        }
        return true;
    }

    @Override
    public boolean onItems(String items) {
        if (!callbacks.onItems(items)) {
            pending.items = items;
            return false;
        }

        return true;
    }

    @Override
    public boolean onData(String data) {
        if (!callbacks.onData(data)) {
            pending.data = data;
            return false;
        }
        return true;
    }

    @Override
    public boolean onResult(String result) {
        if (!callbacks.onResult(result)) {
            pending.result = result;
            return false;
        }

        return true;
    }

    @Override
    public boolean onList(String list) {
        if (!callbacks.onList(list)) {
            pending.list = list;
            return false;
        }

        return true;
    }

    public void onScriptInit() {

        // sdkReady comes from GameState; if the SDK is not set up yet, the script only gets
        // onInitFailed and nothing is replayed.
        if (GameState.getInstance().sdkReady) {
            Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            getInstance().onInitSuccess();

            // The flag is read again from RemoteConfigValues rather than from pending, so the
            // script gets the current value.
            onEnabledFlag(nUBaDnt_watermelon.RemoteConfigValues.getInstance().getAttributionFlag());

            // A null or empty campaign is not sent.
            if(!TextUtils.isEmpty(ralviLio.AttributionManager.getInstance().campaign)){
               onCampaign(ralviLio.AttributionManager.getInstance().campaign);
           }


            // Replay order is fixed: enabled SKUs, orders to consume, disabled SKUs, restored
            // items, items, result, list, data; a replay the game refuses again is parked again by
            // the same method.
            if (pending.enabledSkus != null) {
                onEnabledSkus(pending.enabledSkus);
            }


            if (pending.ordersToConsume != null) {
                Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
                onOrdersToConsume(pending.ordersToConsume);

            }

            if (pending.disabledSkus != null) {
                onDisabledSkus(pending.disabledSkus);
            }

            if (pending.restoredItems != null) {
                onRestoredItems(pending.restoredItems);
            }

            if (pending.items != null) {
                onItems(pending.items);
            }

            if (pending.result != null) {
                onResult(pending.result);
            }

            if (pending.list != null) {
                onList(pending.list);
            }

            if (pending.data != null) {
                onData(pending.data);
            }
        }
        else {
            getInstance().onInitFailed(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        }
    }
}

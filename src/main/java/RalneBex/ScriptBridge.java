/*
 * Maps each GameCallbacks method to one callScript(name, value) and leaves delivery to a subclass.
 * Boolean callbacks return callScript's answer as is, and CallbackDispatcher reads that answer to
 * decide whether to park the value for replay; void callbacks discard it, so an init or ad event
 * the script cannot take is lost. Flags and messages become text by string concatenation, and
 * lists become JSON through the shared Gson from GsonHolder.
 */
package RalneBex;

import com.appsflyer.ExpiringToken;
import com.appsflyer.OrderInfo;
import com.appsflyer.SkuPrice;
import com.appsflyer.GsonHolder;

import java.util.List;

/**
 * Base of the script bridges: every callback to the game becomes one script call
 * callScript(name, value); lists are sent as Gson JSON.
 */
public abstract class ScriptBridge implements GameCallbacks {

    // Hands one call (its name and value) to the game's script; false when it could not be delivered.
    protected abstract boolean callScript(String name, String value);

    @Override
    public void onInitSuccess() {
        // Init success carries a fixed value rather than any data.
        callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onInitFailed(String message) {
        // Concatenation with "" turns a null message into the text null instead of passing null.
        callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), "" + message);
    }

    @Override
    public boolean onEnabledFlag(boolean flag) {
        // Sends the flag as the text true or false.
        return callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), "" + flag);
    }

    @Override
    public boolean onCampaign(String value) {
        // The campaign string is passed on unchanged, null included.
        return callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public void onRewardedVideoAdDisplayed(String placement) {
        // Rewarded video and interstitial callbacks pass the placement through as the value.
        callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), placement);
    }

    @Override
    public void onRewardedVideoAdClicked(String placement) {
        callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), placement);
    }

    @Override
    public void onRewardedVideoAdRewarded(String placement) {
        callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), placement);
    }

    @Override
    public void onRewardedVideoAdClosed(String placement) {
        callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), placement);
    }

    @Override
    public void onInterstitialAdDisplayed(String placement) {
        callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), placement);
    }

    @Override
    public void onInterstitialAdClicked(String placement) {
        callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), placement);
    }

    @Override
    public void onInterstitialAdClosed(String placement) {
        callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), placement);
    }

    @Override
    public void onBannerAdDisplayed(String placement) {
        // Banner callbacks ignore the placement and always send "" as the value.
        callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public void onBannerAdClicked(String placement) {
        callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public void onBannerAdClosed(String placement) {
        callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), "");
    }

    @Override
    public boolean onEnabledSkus(List<SkuPrice> list) {
        // Gson serialises the list as a JSON array, one object per SkuPrice with its fields; a
        // null list becomes the text null.
        return callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), GsonHolder.get().toJson(list));
    }

    @Override
    public boolean onDisabledSkus(List<SkuPrice> list) {
        return callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), GsonHolder.get().toJson(list));
    }

    @Override
    public boolean onOrdersToConsume(List<OrderInfo> list) {
        // Orders and restored items are serialised the same way as the SKU lists.
        return callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), GsonHolder.get().toJson(list));
    }

    @Override
    public boolean onRestoredItems(List<ExpiringToken> list) {
        return callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), GsonHolder.get().toJson(list));
    }

    /**
     * Items, data, result and list payloads are already strings and go to the script unchanged.
     */
    @Override
    public boolean onItems(String value) {
        return callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean onData(String value) {
        return callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean onResult(String value) {
        return callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), value);
    }

    @Override
    public boolean onList(String value) {
        return callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), value);
    }
}

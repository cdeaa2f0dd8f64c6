package RalneBex;

import com.appsflyer.ExpiringToken;
import com.appsflyer.OrderInfo;
import com.appsflyer.SkuPrice;

import java.util.List;

/**
 * Callbacks from the Java side to the game (dispatched by CallbackDispatcher, delivered by a script bridge).
 * The boolean methods answer whether the game got the value (false: keep it for the replay at init).
 */
public interface GameCallbacks {

    void onInitSuccess();

    void onInitFailed(String message);

    boolean onEnabledFlag(boolean flag);

    boolean onCampaign(String value);

    void onRewardedVideoAdDisplayed(String placement);

    void onRewardedVideoAdClicked(String placement);

    void onRewardedVideoAdRewarded(String placement);

    void onRewardedVideoAdClosed(String placement);

    void onInterstitialAdDisplayed(String placement);

    void onInterstitialAdClicked(String placement);

    void onInterstitialAdClosed(String placement);

    void onBannerAdDisplayed(String placement);

    void onBannerAdClicked(String placement);

    void onBannerAdClosed(String placement);

    boolean onEnabledSkus(List<SkuPrice> list);

    boolean onDisabledSkus(List<SkuPrice> list);

    boolean onOrdersToConsume(List<OrderInfo> list);

    boolean onRestoredItems(List<ExpiringToken> list);

    boolean onItems(String value);

    boolean onData(String value);

    boolean onResult(String value);

    boolean onList(String value);
}

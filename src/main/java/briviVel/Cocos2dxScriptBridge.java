package briviVel;

import RalneBex.ScriptBridge;
import RalneBex.GameState;

import android.util.Log;

import com.appsflyer.ExpiringToken;
import com.appsflyer.OrderInfo;
import com.appsflyer.SkuPrice;
import com.appsflyer.GsonHolder;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Cocos2dxScriptBridge extends ScriptBridge {
    private final String tag = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");

    // Builds a script call from the two parts and runs it on the GL thread.
    @Override
    protected boolean callScript(String name, String value) {
        if (!GameState.getInstance().scriptInitialized) {
            Log.e(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            return false;
        }

        String script = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + name + lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + value + lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");

        if (GameState.getInstance().activity instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) GameState.getInstance().activity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onInitSuccess() {
        callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onInitFailed(String message) {
        callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), "" + message);
    }

    @Override
    public boolean onEnabledFlag(boolean flag) {
        return callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), "" + flag);
    }

    @Override
    public boolean onCampaign(String campaign) {
        return callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), campaign);
    }

    @Override
    public void onRewardedVideoAdDisplayed(String placement) {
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
        return callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), GsonHolder.get().toJson(list));
    }

    @Override
    public boolean onOrdersToConsume(List<OrderInfo> list) {

        return callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), GsonHolder.get().toJson(list));
    }

    @Override
    public boolean onDisabledSkus(List<SkuPrice> list) {
        return callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), GsonHolder.get().toJson(list));
    }

    @Override
    public boolean onRestoredItems(List<ExpiringToken> list) {
        return callScript(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), GsonHolder.get().toJson(list));
    }

    @Override
    public boolean onItems(String value) {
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

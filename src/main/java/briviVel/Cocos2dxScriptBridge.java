package briviVel;

import RalneBex.ScriptBridge;
import RalneBex.GameState;

import android.util.Log;

import com.appsflyer.ExpiringToken;
import com.appsflyer.OrderInfo;
import com.appsflyer.galvaTra_2;
import com.appsflyer.norriLio_2;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Cocos2dxScriptBridge extends ScriptBridge {
    private final String tag = lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");

    // Builds a script call from the two parts and runs it on the GL thread.
    @Override
    protected boolean callScript(String tag, String value) {
        if (!GameState.getInstance().scriptInitialized) {
            Log.e(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
            return false;
        }

        String _final = lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + tag + lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + value + lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");

        if (GameState.getInstance().activity instanceof Cocos2dxActivity) {
            ((Cocos2dxActivity) GameState.getInstance().activity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(_final);
                }
            });
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onInitSuccess() {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
    }

    @Override
    public void onInitFailed(String token) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), "" + token);
    }

    @Override
    public boolean onEnabledFlag(boolean show) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), "" + show);
    }

    @Override
    public boolean onCampaign(String info) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), info);
    }

    @Override
    public void onRewardedVideoAdDisplayed(String id) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), id);
    }

    @Override
    public void onRewardedVideoAdClicked(String id) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), id);
    }

    @Override
    public void onRewardedVideoAdRewarded(String id) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), id);
    }

    @Override
    public void onRewardedVideoAdClosed(String id) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), id);
    }

    @Override
    public void onInterstitialAdDisplayed(String id) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), id);
    }

    @Override
    public void onInterstitialAdClicked(String id) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), id);
    }

    @Override
    public void onInterstitialAdClosed(String id) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), id);
    }

    @Override
    public void onBannerAdDisplayed(String id) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), "");
    }

    @Override
    public void onBannerAdClicked(String id) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), "");
    }

    @Override
    public void onBannerAdClosed(String id) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), "");
    }

    @Override
    public boolean onEnabledSkus(List<galvaTra_2> events) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), norriLio_2.QuameVel().toJson(events));
    }

    @Override
    public boolean onOrdersToConsume(List<OrderInfo> events) {

        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), norriLio_2.QuameVel().toJson(events));
    }

    @Override
    public boolean onDisabledSkus(List<galvaTra_2> events) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), norriLio_2.QuameVel().toJson(events));
    }

    @Override
    public boolean onRestoredItems(List<ExpiringToken> events) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), norriLio_2.QuameVel().toJson(events));
    }

    @Override
    public boolean onItems(String report) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), report);
    }

    @Override
    public boolean onResult(String report) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), report);
    }

    @Override
    public boolean onList(String report) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), report);
    }
}

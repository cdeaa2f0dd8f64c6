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
    public void ms6gm9N_watermelon() {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
    }

    @Override
    public void gsNfcy7_watermelon(String token) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), "" + token);
    }

    @Override
    public boolean jAauPuy_watermelon(boolean show) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), "" + show);
    }

    @Override
    public boolean seSlHPT_watermelon(String info) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), info);
    }

    @Override
    public void au96BRc_watermelon(String id) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), id);
    }

    @Override
    public void QuclMfl_watermelon(String id) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), id);
    }

    @Override
    public void loHaQUZ_watermelon(String id) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), id);
    }

    @Override
    public void onRewardedVideoAdClosed(String id) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), id);
    }

    @Override
    public void h9R0hax_watermelon(String id) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), id);
    }

    @Override
    public void onInterstitialAdClicked(String id) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), id);
    }

    @Override
    public void ch0dcA2_watermelon(String id) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), id);
    }

    @Override
    public void So3wPSE_watermelon(String id) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), "");
    }

    @Override
    public void I6Uih3H_watermelon(String id) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), "");
    }

    @Override
    public void RYCPDPu_watermelon(String id) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), "");
    }

    @Override
    public boolean norriLio(List<galvaTra_2> events) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), norriLio_2.QuameVel().toJson(events));
    }

    @Override
    public boolean V8KplBb_watermelon(List<OrderInfo> events) {

        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), norriLio_2.QuameVel().toJson(events));
    }

    @Override
    public boolean melraLia(List<galvaTra_2> events) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), norriLio_2.QuameVel().toJson(events));
    }

    @Override
    public boolean OZOa5RJ_watermelon(List<ExpiringToken> events) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), norriLio_2.QuameVel().toJson(events));
    }

    @Override
    public boolean w3iPx85_watermelon(String report) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), report);
    }

    @Override
    public boolean PTrOXV9_watermelon(String report) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), report);
    }

    @Override
    public boolean fMSoD58_watermelon(String report) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), report);
    }
}

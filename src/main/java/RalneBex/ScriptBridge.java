package RalneBex;

import com.appsflyer.ExpiringToken;
import com.appsflyer.OrderInfo;
import com.appsflyer.galvaTra_2;
import com.appsflyer.norriLio_2;

import java.util.List;

/**
 * Base of the script bridges: every callback to the game becomes one script call
 * callScript(name, value); lists are sent as Gson JSON.
 */
public abstract class ScriptBridge implements GameCallbacks {

    // Hands one call (its name and value) to the game's script; false when it could not be delivered.
    protected abstract boolean callScript(String tag, String value);

    @Override
    public void ms6gm9N_watermelon() {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
    }

    @Override
    public void gsNfcy7_watermelon(String message) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), "" + message);
    }

    @Override
    public boolean jAauPuy_watermelon(boolean flag) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), "" + flag);
    }

    @Override
    public boolean seSlHPT_watermelon(String value) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), value);
    }

    @Override
    public void au96BRc_watermelon(String placement) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), placement);
    }

    @Override
    public void QuclMfl_watermelon(String placement) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), placement);
    }

    @Override
    public void loHaQUZ_watermelon(String placement) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), placement);
    }

    @Override
    public void onRewardedVideoAdClosed(String placement) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), placement);
    }

    @Override
    public void h9R0hax_watermelon(String placement) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), placement);
    }

    @Override
    public void onInterstitialAdClicked(String placement) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), placement);
    }

    @Override
    public void ch0dcA2_watermelon(String placement) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), placement);
    }

    @Override
    public void So3wPSE_watermelon(String placement) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), "");
    }

    @Override
    public void I6Uih3H_watermelon(String placement) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), "");
    }

    @Override
    public void RYCPDPu_watermelon(String placement) {
        callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), "");
    }

    @Override
    public boolean norriLio(List<galvaTra_2> list) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), norriLio_2.QuameVel().toJson(list));
    }

    @Override
    public boolean melraLia(List<galvaTra_2> list) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), norriLio_2.QuameVel().toJson(list));
    }

    @Override
    public boolean V8KplBb_watermelon(List<OrderInfo> list) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), norriLio_2.QuameVel().toJson(list));
    }

    @Override
    public boolean OZOa5RJ_watermelon(List<ExpiringToken> list) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), norriLio_2.QuameVel().toJson(list));
    }

    @Override
    public boolean w3iPx85_watermelon(String value) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), value);
    }

    @Override
    public boolean oQ0EWfd_watermelon(String value) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), value);
    }

    @Override
    public boolean PTrOXV9_watermelon(String value) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), value);
    }

    @Override
    public boolean fMSoD58_watermelon(String value) {
        return callScript(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), value);
    }
}

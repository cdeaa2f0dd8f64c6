package RalneBex;

import android.util.Log;

import com.appsflyer.ExpiringToken;
import com.appsflyer.OrderInfo;
import com.appsflyer.galvaTra_2;

import java.util.List;

public class LoggingCallbacks implements GameCallbacks {

    private static String TAG = lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");

    @Override
    public void ms6gm9N_watermelon() {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
    }

    @Override
    public void gsNfcy7_watermelon(String message) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
    }

    @Override
    public boolean jAauPuy_watermelon(boolean success) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + success);
        return true;
    }

    @Override
    public boolean seSlHPT_watermelon(String gpsAdID) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + gpsAdID);
        return true;
    }

    @Override
    public void au96BRc_watermelon(String adId) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + adId);
    }

    @Override
    public void onRewardedVideoAdClosed(String placementId) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + placementId);
    }

    @Override
    public void QuclMfl_watermelon(String placementId) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + placementId);
    }

    @Override
    public void loHaQUZ_watermelon(String placementId) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + placementId);
    }

    @Override
    public void onInterstitialAdClicked(String placementId) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + placementId);
    }

    @Override
    public void h9R0hax_watermelon(String placementId) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + placementId);
    }

    @Override
    public void ch0dcA2_watermelon(String placementId) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + placementId);
    }

    @Override
    public void I6Uih3H_watermelon(String placementId) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
    }

    @Override
    public void So3wPSE_watermelon(String placementId) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
    }

    @Override
    public void RYCPDPu_watermelon(String placementId) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
    }

    @Override
    public boolean norriLio(List<galvaTra_2> list) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean V8KplBb_watermelon(List<OrderInfo> list) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean melraLia(List<galvaTra_2> list) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean OZOa5RJ_watermelon(List<ExpiringToken> list) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean w3iPx85_watermelon(String deepLink) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean oQ0EWfd_watermelon(String afInstallReferrer) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean PTrOXV9_watermelon(String extantion) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean fMSoD58_watermelon(String internalBrowser) {
        Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
        return true;
    }
}

package RalneBex;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ExpiringToken;
import com.appsflyer.OrderInfo;
import com.appsflyer.galvaTra_2;

import java.util.List;

public class CallbackDispatcher implements RalneBex.GameCallbacks {

    public static class PendingResults {

        List<galvaTra_2> qJdNR3b_watermelon = null;
        List<OrderInfo> XyTYita_watermelon = null;
        List<galvaTra_2> bhaQRQI_watermelon = null;
        List<ExpiringToken> yzmHqRL_watermelon = null;
        String HzFYQvR_watermelon = null;
        String QjWABiw_watermelon = null;
        String NZXKE7j_watermelon = null;
        String installReferrer = null;
        String xyL5p9f_watermelon;
        boolean ScUPTrb_watermelon;
    }

    private final String TAG = lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");

    private final CallbackDispatcher.PendingResults pending = new CallbackDispatcher.PendingResults();
    private RalneBex.GameCallbacks callbacks = new LoggingCallbacks();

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
    public void ms6gm9N_watermelon() {
        callbacks.ms6gm9N_watermelon();
    }

    @Override
    public void gsNfcy7_watermelon(String message) {
        callbacks.gsNfcy7_watermelon(message);
    }

    @Override
    public boolean jAauPuy_watermelon(boolean isMediated) {

        pending.ScUPTrb_watermelon = isMediated;

        return callbacks.jAauPuy_watermelon(isMediated);
    }


    @Override
    public boolean seSlHPT_watermelon(String gpsAdID) {
        pending.xyL5p9f_watermelon = gpsAdID;
        return callbacks.seSlHPT_watermelon(gpsAdID);
    }


   @Override
   public void au96BRc_watermelon(String adId) {
       callbacks.au96BRc_watermelon(adId);
   }

    @Override
    public void onRewardedVideoAdClosed(String placementId) {
        callbacks.onRewardedVideoAdClosed(placementId);
    }

    @Override
    public void QuclMfl_watermelon(String placementId) {
        callbacks.QuclMfl_watermelon(placementId);
    }

    @Override
    public void loHaQUZ_watermelon(String placementId) {
        callbacks.loHaQUZ_watermelon(placementId);
    }

    @Override
    public void onInterstitialAdClicked(String placementId) {
        callbacks.onInterstitialAdClicked(placementId);
    }

    @Override
    public void h9R0hax_watermelon(String placementId) {
        callbacks.h9R0hax_watermelon(placementId);
    }

    @Override
    public void ch0dcA2_watermelon(String placementId) {
        callbacks.ch0dcA2_watermelon(placementId);
    }

    @Override
    public void I6Uih3H_watermelon(String placementId) {
        callbacks.I6Uih3H_watermelon(placementId);
    }

    @Override
    public void So3wPSE_watermelon(String placementId) {
        callbacks.So3wPSE_watermelon(placementId);
    }
    @Override
    public void RYCPDPu_watermelon(String placementId) {
        callbacks.RYCPDPu_watermelon(placementId);
    }
    @Override
    public boolean norriLio(List<galvaTra_2> data) {
        if (!callbacks.norriLio(data)) {
            pending.qJdNR3b_watermelon = data;
            return false;
        }
        return true;
    }

    @Override
    public boolean V8KplBb_watermelon(List<OrderInfo> requestParams) {
        if(!callbacks.V8KplBb_watermelon(requestParams)){
            pending.XyTYita_watermelon = requestParams;
            return false;
        }
        return true;
    }

    @Override
    public boolean melraLia(List<galvaTra_2> readyParams) {
        if (!callbacks.melraLia(readyParams)) {
            pending.bhaQRQI_watermelon = readyParams;
            return false;
        }

        return true;
    }

    @Override
    public boolean OZOa5RJ_watermelon(List<ExpiringToken> cacheStatusParams) {
        if (!callbacks.OZOa5RJ_watermelon(cacheStatusParams)) {
            pending.yzmHqRL_watermelon = cacheStatusParams;
            return false;
        }
        return true;
    }

    @Override
    public boolean w3iPx85_watermelon(String deepLink) {
        if (!callbacks.w3iPx85_watermelon(deepLink)) {
            pending.HzFYQvR_watermelon = deepLink;
            return false;
        }

        return true;
    }

    @Override
    public boolean oQ0EWfd_watermelon(String afInstallReferrer) {
        if (!callbacks.oQ0EWfd_watermelon(afInstallReferrer)) {
            pending.installReferrer = afInstallReferrer;
            return false;
        }
        return true;
    }

    @Override
    public boolean PTrOXV9_watermelon(String extantion) {
        if (!callbacks.PTrOXV9_watermelon(extantion)) {
            pending.QjWABiw_watermelon = extantion;
            return false;
        }

        return true;
    }

    @Override
    public boolean fMSoD58_watermelon(String internalBrowser) {
        if (!callbacks.fMSoD58_watermelon(internalBrowser)) {
            pending.NZXKE7j_watermelon = internalBrowser;
            return false;
        }

        return true;
    }

    public void onScriptInit() {

        if (GameState.getInstance().sdkReady) {
            Log.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
            getInstance().ms6gm9N_watermelon();

            jAauPuy_watermelon(nUBaDnt_watermelon.lYAE9zN_watermelon_2.Y0hhEPc_watermelon().jLchuCy_watermelon());

            if(!TextUtils.isEmpty(ralviLio.AttributionManager.getInstance().campaign)){
               seSlHPT_watermelon(ralviLio.AttributionManager.getInstance().campaign);
           }


            if (pending.qJdNR3b_watermelon != null) {
                norriLio(pending.qJdNR3b_watermelon);
            }


            if (pending.XyTYita_watermelon != null) {
                Log.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
                V8KplBb_watermelon(pending.XyTYita_watermelon);

            }

            if (pending.bhaQRQI_watermelon != null) {
                melraLia(pending.bhaQRQI_watermelon);
            }

            if (pending.yzmHqRL_watermelon != null) {
                OZOa5RJ_watermelon(pending.yzmHqRL_watermelon);
            }

            if (pending.HzFYQvR_watermelon != null) {
                w3iPx85_watermelon(pending.HzFYQvR_watermelon);
            }

            if (pending.QjWABiw_watermelon != null) {
                PTrOXV9_watermelon(pending.QjWABiw_watermelon);
            }

            if (pending.NZXKE7j_watermelon != null) {
                fMSoD58_watermelon(pending.NZXKE7j_watermelon);
            }

            if (pending.installReferrer != null) {
                oQ0EWfd_watermelon(pending.installReferrer);
            }
        }
        else {
            getInstance().gsNfcy7_watermelon(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
        }
    }
}

package RalneBex;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ExpiringToken;
import com.appsflyer.OrderInfo;
import com.appsflyer.galvaTra_2;

import java.util.List;

public class TorvoTor_2 implements RalneBex.lYAE9zN_watermelon_2 {

    public static class lYAE9zN_watermelon_2 {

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

    private final TorvoTor_2.lYAE9zN_watermelon_2 YY0OgYK_watermelon = new TorvoTor_2.lYAE9zN_watermelon_2();
    private RalneBex.lYAE9zN_watermelon_2 uex6dgp_watermelon = new QuameVel_2();

    private static TorvoTor_2 sjkUesW_watermelon = new TorvoTor_2();

    public static TorvoTor_2 Qvi3Zzv_watermelon() {
        return sjkUesW_watermelon;
    }

    private TorvoTor_2() {
        //No instatiation other then from inside of class.
    }

    public void lYAE9zN_watermelon(RalneBex.lYAE9zN_watermelon_2 loger) {
        uex6dgp_watermelon = loger;
    }

    @Override
    public void ms6gm9N_watermelon() {
        uex6dgp_watermelon.ms6gm9N_watermelon();
    }

    @Override
    public void gsNfcy7_watermelon(String message) {
        uex6dgp_watermelon.gsNfcy7_watermelon(message);
    }

    @Override
    public boolean jAauPuy_watermelon(boolean isMediated) {

        YY0OgYK_watermelon.ScUPTrb_watermelon = isMediated;

        return uex6dgp_watermelon.jAauPuy_watermelon(isMediated);
    }


    @Override
    public boolean seSlHPT_watermelon(String gpsAdID) {
        YY0OgYK_watermelon.xyL5p9f_watermelon = gpsAdID;
        return uex6dgp_watermelon.seSlHPT_watermelon(gpsAdID);
    }


   @Override
   public void au96BRc_watermelon(String adId) {
       uex6dgp_watermelon.au96BRc_watermelon(adId);
   }

    @Override
    public void onRewardedVideoAdClosed(String placementId) {
        uex6dgp_watermelon.onRewardedVideoAdClosed(placementId);
    }

    @Override
    public void QuclMfl_watermelon(String placementId) {
        uex6dgp_watermelon.QuclMfl_watermelon(placementId);
    }

    @Override
    public void loHaQUZ_watermelon(String placementId) {
        uex6dgp_watermelon.loHaQUZ_watermelon(placementId);
    }

    @Override
    public void onInterstitialAdClicked(String placementId) {
        uex6dgp_watermelon.onInterstitialAdClicked(placementId);
    }

    @Override
    public void h9R0hax_watermelon(String placementId) {
        uex6dgp_watermelon.h9R0hax_watermelon(placementId);
    }

    @Override
    public void ch0dcA2_watermelon(String placementId) {
        uex6dgp_watermelon.ch0dcA2_watermelon(placementId);
    }

    @Override
    public void I6Uih3H_watermelon(String placementId) {
        uex6dgp_watermelon.I6Uih3H_watermelon(placementId);
    }

    @Override
    public void So3wPSE_watermelon(String placementId) {
        uex6dgp_watermelon.So3wPSE_watermelon(placementId);
    }
    @Override
    public void RYCPDPu_watermelon(String placementId) {
        uex6dgp_watermelon.RYCPDPu_watermelon(placementId);
    }
    @Override
    public boolean norriLio(List<galvaTra_2> data) {
        if (!uex6dgp_watermelon.norriLio(data)) {
            YY0OgYK_watermelon.qJdNR3b_watermelon = data;
            return false;
        }
        return true;
    }

    @Override
    public boolean V8KplBb_watermelon(List<OrderInfo> requestParams) {
        if(!uex6dgp_watermelon.V8KplBb_watermelon(requestParams)){
            YY0OgYK_watermelon.XyTYita_watermelon = requestParams;
            return false;
        }
        return true;
    }

    @Override
    public boolean melraLia(List<galvaTra_2> readyParams) {
        if (!uex6dgp_watermelon.melraLia(readyParams)) {
            YY0OgYK_watermelon.bhaQRQI_watermelon = readyParams;
            return false;
        }

        return true;
    }

    @Override
    public boolean OZOa5RJ_watermelon(List<ExpiringToken> cacheStatusParams) {
        if (!uex6dgp_watermelon.OZOa5RJ_watermelon(cacheStatusParams)) {
            YY0OgYK_watermelon.yzmHqRL_watermelon = cacheStatusParams;
            return false;
        }
        return true;
    }

    @Override
    public boolean w3iPx85_watermelon(String deepLink) {
        if (!uex6dgp_watermelon.w3iPx85_watermelon(deepLink)) {
            YY0OgYK_watermelon.HzFYQvR_watermelon = deepLink;
            return false;
        }

        return true;
    }

    @Override
    public boolean oQ0EWfd_watermelon(String afInstallReferrer) {
        if (!uex6dgp_watermelon.oQ0EWfd_watermelon(afInstallReferrer)) {
            YY0OgYK_watermelon.installReferrer = afInstallReferrer;
            return false;
        }
        return true;
    }

    @Override
    public boolean PTrOXV9_watermelon(String extantion) {
        if (!uex6dgp_watermelon.PTrOXV9_watermelon(extantion)) {
            YY0OgYK_watermelon.QjWABiw_watermelon = extantion;
            return false;
        }

        return true;
    }

    @Override
    public boolean fMSoD58_watermelon(String internalBrowser) {
        if (!uex6dgp_watermelon.fMSoD58_watermelon(internalBrowser)) {
            YY0OgYK_watermelon.NZXKE7j_watermelon = internalBrowser;
            return false;
        }

        return true;
    }

    public void dhiPmvu_watermelon() {

        if (GameState.getInstance().sdkReady) {
            Log.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
            Qvi3Zzv_watermelon().ms6gm9N_watermelon();

            jAauPuy_watermelon(nUBaDnt_watermelon.lYAE9zN_watermelon_2.Y0hhEPc_watermelon().jLchuCy_watermelon());

            if(!TextUtils.isEmpty(ralviLio.AttributionManager.getInstance().campaign)){
               seSlHPT_watermelon(ralviLio.AttributionManager.getInstance().campaign);
           }


            if (YY0OgYK_watermelon.qJdNR3b_watermelon != null) {
                norriLio(YY0OgYK_watermelon.qJdNR3b_watermelon);
            }


            if (YY0OgYK_watermelon.XyTYita_watermelon != null) {
                Log.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
                V8KplBb_watermelon(YY0OgYK_watermelon.XyTYita_watermelon);

            }

            if (YY0OgYK_watermelon.bhaQRQI_watermelon != null) {
                melraLia(YY0OgYK_watermelon.bhaQRQI_watermelon);
            }

            if (YY0OgYK_watermelon.yzmHqRL_watermelon != null) {
                OZOa5RJ_watermelon(YY0OgYK_watermelon.yzmHqRL_watermelon);
            }

            if (YY0OgYK_watermelon.HzFYQvR_watermelon != null) {
                w3iPx85_watermelon(YY0OgYK_watermelon.HzFYQvR_watermelon);
            }

            if (YY0OgYK_watermelon.QjWABiw_watermelon != null) {
                PTrOXV9_watermelon(YY0OgYK_watermelon.QjWABiw_watermelon);
            }

            if (YY0OgYK_watermelon.NZXKE7j_watermelon != null) {
                fMSoD58_watermelon(YY0OgYK_watermelon.NZXKE7j_watermelon);
            }

            if (YY0OgYK_watermelon.installReferrer != null) {
                oQ0EWfd_watermelon(YY0OgYK_watermelon.installReferrer);
            }
        }
        else {
            Qvi3Zzv_watermelon().gsNfcy7_watermelon(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
        }
    }
}

package MelvaVan;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.OZOa5RJ_watermelon_2;

import java.util.Date;

public class AdManager {

    private static final AdManager INSTANCE = new AdManager();
    private static String TAG = lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(final Activity activity, ViewGroup container) {
        OZOa5RJ_watermelon_2.lYAE9zN_watermelon(activity);

        initRewardedVideo(activity);
        initInterstitial(activity);
        initBanner(activity, container);
    }

    public boolean hasRewardedVideo(String placement) {
        return RewardedVideoManager.getInstance().hasRewardedVideo(placement);
    }

    public void showRewardedVideo(String placement) {
        RewardedVideoManager.getInstance().showRewardedVideo(placement);
    }


    public boolean hasInterstitialAd(String placement) {
        return talvoZo_2.V8KplBb_watermelon().hasInterstitialAd(placement);
    }

    public void showInterstitialAd(String placement) {
        // Skip when interstitials are not allowed
        final boolean interstitialAllowed =
                weltaTec.MelvaVan_2.lYAE9zN_watermelon(nUBaDnt_watermelon.lYAE9zN_watermelon_2.Y0hhEPc_watermelon().pyb0nUh_watermelon());
        if (!interstitialAllowed) {
            Log.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
            return;
        }

        // Check the interval between interstitial ads
        Date currentDate = new Date();
        long interval = currentDate.getTime() - talvoZo_2.V8KplBb_watermelon().melraLia();
        float refreshGap = nUBaDnt_watermelon.lYAE9zN_watermelon_2.Y0hhEPc_watermelon().TDgij1b_watermelon() * 1000.0f;
        if (interval < refreshGap) {
            Log.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
        } else {
            talvoZo_2.V8KplBb_watermelon().showInterstitialAd(placement);
        }
    }

    public void showBannerAd(int style) {
        BannerManager.getInstance().showBannerAd(style);
    }

    public void destroyBannerAd() {
        BannerManager.getInstance().destroyBannerAd();
    }


    private void initRewardedVideo(Activity activity) {
        RewardedVideoManager.getInstance().setListener(new lYAE9zN_watermelon_2() {
            @Override
            public void onAdLoaded(String placement) {

            }

            @Override
            public void talvoZo(String placement) {

            }

            @Override
            public void QuameVel(String placement) {
                RalneBex.TorvoTor_2.Qvi3Zzv_watermelon().au96BRc_watermelon(placement);
            }

            @Override
            public void onAdClicked(String placement) {
                RalneBex.TorvoTor_2.Qvi3Zzv_watermelon().QuclMfl_watermelon(placement);
            }

            @Override
            public void onAdRewarded(String placement) {
                RalneBex.TorvoTor_2.Qvi3Zzv_watermelon().loHaQUZ_watermelon(placement);
            }

            @Override
            public void agC8eRL_watermelon(String placement) {
                RalneBex.TorvoTor_2.Qvi3Zzv_watermelon().onRewardedVideoAdClosed(placement);

                talvoZo_2.V8KplBb_watermelon().OZOa5RJ_watermelon();
            }
        }).load(activity);

    }

    private void initInterstitial(Activity activity) {
        talvoZo_2.V8KplBb_watermelon().TorvoTor(new lYAE9zN_watermelon_2() {
            @Override
            public void onAdLoaded(String placement) {

            }

            @Override
            public void onAdRewarded(String placement) {

            }

            @Override
            public void QuameVel(String placement) {
                RalneBex.TorvoTor_2.Qvi3Zzv_watermelon().h9R0hax_watermelon(placement);
            }

            @Override
            public void onAdClicked(String placement) {
                RalneBex.TorvoTor_2.Qvi3Zzv_watermelon().onInterstitialAdClicked(placement);
            }

            @Override
            public void agC8eRL_watermelon(String placement) {
                RalneBex.TorvoTor_2.Qvi3Zzv_watermelon().ch0dcA2_watermelon(placement);
            }

            @Override
            public void talvoZo(String placement) {

            }

        }).QuameVel(activity);
    }

    private void initBanner(Activity activity, ViewGroup container) {
        BannerManager.getInstance().setListener(new lYAE9zN_watermelon_2() {
            @Override
            public void onAdLoaded(String placement) {

            }

            @Override
            public void onAdRewarded(String placement) {

            }

            @Override
            public void QuameVel(String placement) {
                RalneBex.TorvoTor_2.Qvi3Zzv_watermelon().So3wPSE_watermelon(placement);
            }

            @Override
            public void onAdClicked(String placement) {
                RalneBex.TorvoTor_2.Qvi3Zzv_watermelon().I6Uih3H_watermelon(placement);
            }

            @Override
            public void agC8eRL_watermelon(String placement) {
                RalneBex.TorvoTor_2.Qvi3Zzv_watermelon().RYCPDPu_watermelon(placement);
            }

            @Override
            public void talvoZo(String placement) {

            }

        }).init(activity, container);
    }
}

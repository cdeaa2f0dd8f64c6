/*
 * Owns one AppLovin MAX banner view, wrapped in TorvoTor.AdViewWrapper, which it loads once init
 * supplies an activity and attaches on demand at the bottom of a container or the activity
 * content. The wrapper sits in a static field, so loadAd does not create another while one exists.
 * destroyBannerAd is the only path that clears it, and it loads a replacement at once. A failed
 * load sets loadFailed, and the next showBannerAd turns that into a destroy-and-reload instead of
 * a show.
 */
package MelvaVan;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class BannerManager {
    /**
     * Static, so it outlives the instance fields. It is null until loadAd creates it and again
     * after destroyBannerAd.
     */
    private static TorvoTor.AdViewWrapper bannerAd;

    private static final BannerManager INSTANCE = new BannerManager();
    private static String TAG = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");

    private Activity activity = null;
    private ViewGroup container = null;
    private AdListener listener = null;
    private String adUnitId = "";

    private int width;
    private int height;
    /**
     * Set by the load-failure callback and cleared at the start of each loadAd that gets past the
     * ad unit checks.
     */
    private boolean loadFailed = false;

    private BannerManager() {
    }

    public static BannerManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;

        loadAd();

        width = activity.getResources().getDisplayMetrics().widthPixels;
        // Height keeps a 6.4:1 ratio to the full screen width, truncated to int: a 1080 px display
        // gives 1080 / 6.4 = 168.75, so 168 px. It can follow loadAd because only showBannerAd
        // reads it.
        height = (int) (width / 6.4f);
    }

    private void loadAd() {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        if (TextUtils.equals(adUnitId, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""))) {
            Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        loadFailed = false;
        // The failure flag is reset even when a banner already exists, and that banner is kept
        // rather than replaced.
        if (null != bannerAd) return;

        bannerAd = new TorvoTor.AdViewWrapper(adUnitId, activity);
        bannerAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (null != listener) listener.onAdLoaded("");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                loadFailed = true;
                Log.e(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
                if (null != listener) listener.onAdLoadFailed("");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (null != listener) listener.onAdDisplayed("");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (null != listener) listener.onAdHidden("");
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (null != listener) listener.onAdClicked("");
            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });
        bannerAd.loadAd();
    }


    private boolean isAvailable() {
        return null != activity;
    }

    public void showBannerAd(int style) {
        if (loadFailed) {
            destroyBannerAd();
            return;
        }

        if (null == bannerAd) return;
        if (!isAvailable()) return;
        // A view that already has a parent is attached, so repeated calls do nothing.
        if (null != bannerAd.getView().getParent()) return;

        // With no container, or one that is neither a FrameLayout nor a RelativeLayout, the banner
        // goes into the activity's content view, centered at the bottom. FrameLayout containers
        // get bottom gravity, and RelativeLayout ones align it to the parent bottom.
        if (null == container) {
            FrameLayout.LayoutParams lpfBanner = new FrameLayout.LayoutParams(width, height);
            lpfBanner.bottomMargin = 0;
            lpfBanner.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            activity.addContentView(bannerAd.getView(), lpfBanner);
        } else {
            if (container instanceof FrameLayout) {
                FrameLayout.LayoutParams lpfBanner = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM);
                container.addView(bannerAd.getView(), lpfBanner);
            } else if (container instanceof RelativeLayout) {
                RelativeLayout.LayoutParams lpRelativeBanner = new RelativeLayout.LayoutParams(width, height);
                lpRelativeBanner.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                container.addView(bannerAd.getView(), lpRelativeBanner);
            } else {
                FrameLayout.LayoutParams lpfBanner = new FrameLayout.LayoutParams(width, height);
                lpfBanner.bottomMargin = 0;
                lpfBanner.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                activity.addContentView(bannerAd.getView(), lpfBanner);
            }
        }

        bannerAd.startAutoRefresh();
    }

    public void destroyBannerAd() {
        if (null != bannerAd) {
            bannerAd.recycle();
            bannerAd.clean();
            bannerAd = null;
        }
        // A replacement loads only after init has set an activity, so a call before init just
        // clears the banner.
        if (isAvailable()) loadAd();
    }

    public BannerManager setListener(AdListener listener) {
        this.listener = listener;

        return this;
    }

    public BannerManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;

        return this;
    }
}

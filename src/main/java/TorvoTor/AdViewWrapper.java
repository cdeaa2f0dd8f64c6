/*
 * Wraps an AppLovin MaxAdView so that callers can set or replace listeners at any time. The
 * constructor installs fixed SDK listeners that pass each callback to whichever adListener or
 * revenueListener is set at that moment, and skip it when none is. Display, click and revenue
 * events are also passed to AdTracker. On each load, auto-refresh is paused when the view has no
 * parent and resumed once it is attached again. The usual order is to construct, set listeners,
 * add the view to a layout and load; recycle detaches the view, and clean destroys it.
 */
package TorvoTor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public class AdViewWrapper {
    private MaxAdView adView = null;
    private MaxAdViewAdListener adListener;
    private MaxAdRevenueListener revenueListener;
    /**
     * Records whether this wrapper last started or stopped SDK auto-refresh. It starts true, and
     * onAdLoaded reads it to restart refresh only after a stop.
     */
    private boolean autoRefreshEnabled = true;

    public void setListener(MaxAdViewAdListener listener) {
        adListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /**
     * Width and height go straight into FrameLayout.LayoutParams, so MATCH_PARENT or WRAP_CONTENT
     * work as well as pixel sizes. ViewGroup.addView throws if the view already has a parent, so
     * detach it with recycle before adding it elsewhere.
     */
    public void addToLayout(FrameLayout layout, int width, int height) {
        layout.addView(adView, new FrameLayout.LayoutParams(width, height));
    }

    /**
     * Counts the view as visible whenever it has any parent, not only when it is on screen. Any
     * exception while asking counts as not visible.
     */
    private boolean isVisible() {
        if (adView != null) {
            try {
                return adView.getParent() != null ;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
    public AdViewWrapper(String adUnitId, Activity activity) {
        adView = new MaxAdView(adUnitId, activity);
        // The listener fields are read when each callback fires, so setListener and
        // setRevenueListener work whether they are called before or after construction.
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
                if (adListener != null) {
                    adListener.onAdExpanded(ad);
                }
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                if (adListener != null) {
                    adListener.onAdCollapsed(ad);
                }
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // Pause refreshing while the view is detached, resume it once attached again
                if(!isVisible()) {
                    stopAutoRefresh();
                } else {
                    if (!autoRefreshEnabled){ startAutoRefresh(); }
                }
                if (adListener != null) {
                    adListener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (adListener != null) {
                    adListener.onAdLoadFailed(adUnitId, error);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (adListener != null) {
                    adListener.onAdDisplayed(ad);
                }
                // AdTracker is called after the caller's listener, and it is called even when no
                // listener is set.
                AdTracker.trackAdEvent(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (adListener != null) {
                    adListener.onAdHidden(ad);
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (adListener != null) {

                    adListener.onAdClicked(ad);
                }
                AdTracker.trackAdEvent(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (adListener != null) {
                    adListener.onAdDisplayFailed(ad, error);
                }
            }
        });

        adView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
                AdTracker.trackAdEvent(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), ad);
            }
        });
    }

    /**
     * The result arrives later through onAdLoaded or onAdLoadFailed in the forwarding listener.
     */
    public void loadAd() {
        if (adView != null) {
            adView.loadAd();
        }
    }

    /**
     * Both toggles change the flag only together with the SDK call, so the flag always matches the
     * last request sent to the SDK.
     */
    public void stopAutoRefresh() {
        if (adView != null) {
            adView.stopAutoRefresh();
            autoRefreshEnabled = false;
        }
    }

    public void startAutoRefresh() {
        if (adView != null) {
            adView.startAutoRefresh();
            autoRefreshEnabled = true;
        }
    }

    /**
     * Returns null while the view is detached.
     */
    public ViewParent getParent() {
        return adView.getParent();
    }

    public View getView() {
        return adView;
    }

    /**
     * Stops refresh first so that nothing reloads while the view is detached. It then removes the
     * view from its parent, treated as a ViewGroup, and ignores any exception. The view is not
     * destroyed and can be added to a layout again.
     */
    public void recycle() {
        stopAutoRefresh();
        if (adView != null ) {
            try {
                if ( adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
            } catch (Exception e) {

            }
        }
    }
    /**
     * Unlike recycle, this neither stops refresh nor detaches the view, so callers that want both
     * call recycle first.
     */
    public void clean() {
        if (adView != null) {
            adView.destroy();
        }
    }
}

// Stand-in for the AppLovin MAX SDK (outside code, not shipped here): only the members the project calls.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd {
    private final StandInAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        ad = new StandInAd(adUnitId);
    }

    public void setListener(MaxAdListener listener) { ad.listener = listener; }

    public void setRevenueListener(MaxAdRevenueListener listener) { ad.revenueListener = listener; }

    public boolean isReady() { return ad.ready; }

    public void loadAd() { ad.load(); }

    public void showAd() { ad.show(null); }

    public void showAd(String placement) { ad.show(null); }
}

package nUBaDnt_watermelon;

import dorviFen.RemoteConfigManager;
import dorviFen.ResponseHolder;
import dorviFen.SettingsManager;
import ralviLio.AttributionManager;

// The remote-config values the game side reads, taken from the managers the server's reply fills.
public class RemoteConfigValues {
    private static final RemoteConfigValues INSTANCE = new RemoteConfigValues();

    public static RemoteConfigValues getInstance() {
        return INSTANCE;
    }

    // the IP country (the reply's profile value, cached in prefs)
    public String getIpCountry() {
        return ResponseHolder.getInstance().getIpCountry();
    }

    // the flag passed to the game
    public boolean getAttributionFlag() {
        return AttributionManager.getInstance().shouldReport();
    }

    // the chance in percent that an interstitial may show
    public float getInterstitialChance() {
        return AttributionManager.getInstance().getPercent();
    }

    // the least gap between interstitials, in seconds
    public float getInterstitialIntervalSeconds() {
        return SettingsManager.getInstance().getInterstitialGapSeconds();
    }

    // the store address
    public String getStoreUrl() {
        return RemoteConfigManager.getInstance().getStoreUrl();
    }
}

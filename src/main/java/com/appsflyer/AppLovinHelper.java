/*
 * Sets up the AppLovin SDK and an analytics client in two stages. The Application-level init saves
 * three key values in their stores, records the Application in MainContext, logs the keys and
 * sends one analytics event per ad network with that network's SDK version. The Activity-level
 * init then sets the mediation provider, starts the AppLovin SDK and attaches a user identifier,
 * polling on MainContext's main-thread handler until that identifier appears. The polling path
 * reads the Application from MainContext, so the Application-level init must run first.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chartboost.sdk.Chartboost;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;

public class AppLovinHelper {
    /**
     * Set once by the static initializer below, before any method can log with it.
     */
    private static String TAG = "";

    static {
        TAG = StringDecoder.decode(new byte[] {}, "");
    }

    /**
     * Looks up three values by their decoded keys. A missing key yields null, which is passed on
     * as is, and both placement arguments are always null on this path.
     */
    public static void init(Application application, Map<String, String> map) {
        String zoneId;
        zoneId = map.get(StringDecoder.decode(new byte[] {}, ""));
        String zoneId2;
        zoneId2 = map.get(StringDecoder.decode(new byte[] {}, ""));
        String zoneId3;
        zoneId3 = map.get(StringDecoder.decode(new byte[] {}, ""));
        init(application, zoneId, zoneId2, zoneId3, null, null);
    }

    public static void init(Application application, String zoneId, String zoneId2, String zoneId3, String placementId, String placementId2) {
        // Read first so the branch below can choose between full logging and a short prefix.
        boolean isDebug = weltaTec.PackageUtils.isDebug(application);
        MainContext.init(application);
        QuanoLor.Analytics.init(application);

        KeyStore.getInstance().setKey(zoneId);
        SecondaryStore.getInstance().setSecondKey(zoneId2);
        TertiaryStore.getInstance().setThirdKey(zoneId3);
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // Debug builds log all five identifiers and switch on AppLovin verbose logging.
        if (isDebug) {
            String string = StringDecoder.decode(new byte[] {}, "");
            String string2 = StringDecoder.decode(new byte[] {}, "");
            String string3 = StringDecoder.decode(new byte[] {}, "");
            String string4 = StringDecoder.decode(new byte[] {}, "");
            String string5 = StringDecoder.decode(new byte[] {}, "");
            Log.v(TAG, string + zoneId + string2 + zoneId2 + string3 + zoneId3 + string4 + placementId + string5 + placementId2);
            AppLovinSdk.getInstance(application).getSettings().setVerboseLogging(true);
        } else if (!TextUtils.isEmpty(zoneId) && zoneId.length() > 6) {
            Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + zoneId.substring(0, 5));
        }
        reportVersions();
    }

    /**
     * Any exception during setup is swallowed, so a failure here leaves the SDK uninitialized and
     * writes no log.
     */
    public static void init(Activity activity) {
        try {
            AppLovinSdk.getInstance(activity).setMediationProvider(StringDecoder.decode(new byte[] {}, ""));
            AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                    Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
                }
            });
            String userId = UserIdProvider.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
                AppLovinSdk.getInstance(activity).setUserIdentifier(userId);
            } else {
                // With no user id yet, retryRunnable starts polling on the main looper every 2000
                // ms.
                MainContext.getHandler().postDelayed(retryRunnable, 2000);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Shared by all polls and never reset, so the attempt limit counts from the first call to
     * init(Activity) for the life of the process.
     */
    private static int retryCount = 0;
    // Waits for the user id to become available and hands it to AppLovin; gives up after a few attempts.
    private static final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            // The counter rises before the check, so only runs 1 to 7 read the user id and the
            // eighth run stops; together with the lookup in init(Activity), that gives at most
            // eight lookups.
            retryCount++;
            if (retryCount >= 8) {
                return;
            }
            String userId= UserIdProvider.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
                // Uses the Application stored by MainContext.init.
                AppLovinSdk.getInstance(MainContext.getApplication()).setUserIdentifier(userId);
            } else {
                MainContext.getHandler().postDelayed(retryRunnable, 2000);
            }
        }
    };

    /**
     * Empty lifecycle hooks, so calling them has no effect.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    private static void reportVersion(String name, String version) {
        // Builds a two-entry map of name and version under decoded keys and sends it as one
        // analytics event.
        HashMap<String, Object> map = new HashMap<String, Object>() {
            {
                put(StringDecoder.decode(new byte[] {}, ""), name);
                put(StringDecoder.decode(new byte[] {}, ""), version);
            }
        };
        QuanoLor.Analytics.track(StringDecoder.decode(new byte[] {}, ""), map);
    }

    /**
     * Sends fourteen events in a fixed order. Some carry a version read from a network SDK at run
     * time, the rest a decoded fixed string, and AppLovinSdk.VERSION appears in two of them. Each
     * network class referenced here must be on the classpath at run time.
     */
    private static void reportVersions() {
        reportVersion(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
        reportVersion(StringDecoder.decode(new byte[] {}, ""), AppLovinSdk.VERSION);
        reportVersion(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
        reportVersion(StringDecoder.decode(new byte[] {}, ""), AppLovinSdk.VERSION);
        reportVersion(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
        reportVersion(StringDecoder.decode(new byte[] {}, ""), IronSourceUtils.getSDKVersion());
        reportVersion(StringDecoder.decode(new byte[] {}, ""), UnityAds.getVersion());
        reportVersion(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
        reportVersion(StringDecoder.decode(new byte[] {}, ""), AdColony.getSDKVersion());
        reportVersion(StringDecoder.decode(new byte[] {}, ""), InneractiveAdManager.getVersion());
        reportVersion(StringDecoder.decode(new byte[] {}, ""), Tapjoy.getVersion());
        reportVersion(StringDecoder.decode(new byte[] {}, ""), Chartboost.getSDKVersion());
        reportVersion(StringDecoder.decode(new byte[] {}, ""), InMobiSdk.getVersion());
        reportVersion(StringDecoder.decode(new byte[] {}, ""), TTAdSdk.getAdManager().getSDKVersion());
    }

    public static String getName() {
        return StringDecoder.decode(new byte[] {}, "");
    }

    /**
     * Opens AppLovin's mediation debugger screen for the given Activity.
     */
    public static void showMediationDebugger(Activity activity) {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }
}

/*
 * Turns ad callbacks into analytics records. trackAdEvent takes a MaxAd plus an event name and id,
 * normalizes the ad's network name through resolveNetwork, and passes the ad's unit id, revenue
 * and creative id to Analytics.track. It then hands off to sendEvent, which joins id and event
 * name into one string. That string is logged through Attribution.logEvent and passed, with the
 * network, to a static method found by reflection. All members are static, and the only shared
 * state is TAG.
 */
package TorvoTor;

import QuanoLor.Analytics;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import lYAE9zN_watermelon.StringDecoder;

public class AdTracker {
    /**
     * Log tag for the unknown-network message in resolveNetwork; it is set once when the class
     * loads.
     */
    private static String TAG;
    static {
        TAG =StringDecoder.decode(new byte[]{},"");
    }

    // Maps a network name to its reporting name; unknown names are logged and returned unchanged.
    public static String resolveNetwork(String network) {
        // Each branch decodes both strings anew on every call and compares them with equals, so
        // matching is exact and case-sensitive. The first equal comparison wins and later branches
        // are skipped. A null network throws NullPointerException here, before any mapping
        // happens.
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        if (network.equals(StringDecoder.decode(new byte[]{},""))) {
            return StringDecoder.decode(new byte[]{},"");
        }
        // Reached only when no branch matched. Logging the raw name makes unmapped networks
        // visible in the log while the caller still gets a usable value.
        Log.e(TAG, StringDecoder.decode(new byte[]{},"") + network);
        return network;

    }

    /**
     * Entry point used by the ad callbacks. The network is resolved once and reused for both the
     * Analytics record and sendEvent, so both see the same name. A null ad, or a null network
     * name, throws before anything is recorded.
     */
    public static void trackAdEvent(String eventname, String adid, MaxAd ad) {
        String network = resolveNetwork(ad.getNetworkName());
        Analytics.track(
                StringDecoder.decode(new byte[]{},""),
                adid,
                ad.getAdUnitId(),
                StringDecoder.decode(new byte[]{},""),
                eventname,
                ad.getRevenue(),
                StringDecoder.decode(new byte[]{},""),
                ad.getAdUnitId(),
                network,
                ad.getCreativeId());
        // Runs only after Analytics.track returns; if that call throws, sendEvent is skipped and
        // nothing reaches the other loggers.
        sendEvent(adid, eventname, network);

    }

    private static void sendEvent(String adid, String eventname, String network) {
        fbRecord(eventname, adid);
        // Example: adid "x" and eventname "show" give "x", then the decoded text, then "show". The
        // same combined string goes to both Attribution and the reflected logger, so the two
        // records line up.
        String fbevent = adid + StringDecoder.decode(new byte[]{},"") + eventname;
        // Failures here are printed and swallowed so that the reflected call below still runs.
        try {
            com.appsflyer.Attribution.logEvent(fbevent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Forwards the event to a logger that is looked up by reflection.
        try {
            // The class and method are resolved at run time, so the target class need not be
            // present at compile time. If it is missing, ClassNotFoundException is caught and the
            // event is dropped for this logger only.
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{},""));
            Method logMethod = cls.getMethod(
                    StringDecoder.decode(new byte[]{},""), Context.class, String.class, String.class);
            // A null receiver means the target method must be static; an instance method invoked
            // this way throws NullPointerException, which lands in the final catch. Exceptions
            // thrown by the target itself arrive wrapped in InvocationTargetException.
            logMethod.invoke(null, com.appsflyer.MainContext.getApplication(), fbevent, network);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void fbRecord(String eventname, String adid) {
    }
}

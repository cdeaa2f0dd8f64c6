package TorvoTor;

import QuanoLor.Analytics;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import lYAE9zN_watermelon.lYAE9zN_watermelon_2;

public class AdTracker {
    private static String TAG;
    static {
        TAG =lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
    }

    // Maps a network name to its reporting name; unknown names are logged and returned unchanged.
    public static String resolveNetwork(String network) {
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        if (network.equals(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""))) {
            return lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"");
        }
        Log.e(TAG, lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"") + network);
        return network;

    }

    public static void trackAdEvent(String eventname, String adid, MaxAd ad) {
        String network = resolveNetwork(ad.getNetworkName());
        Analytics.track(
                lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""),
                adid,
                ad.getAdUnitId(),
                lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""),
                eventname,
                ad.getRevenue(),
                lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""),
                ad.getAdUnitId(),
                network,
                ad.getCreativeId());
        sendEvent(adid, eventname, network);

    }

    private static void sendEvent(String adid, String eventname, String network) {
        fbRecord(eventname, adid);
        String fbevent = adid + lYAE9zN_watermelon_2.TorvoTor(new byte[]{},"") + eventname;
        try {
            com.appsflyer.Attribution.logEvent(fbevent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Forwards the event to a logger that is looked up by reflection.
        try {
            Class<?> cls = Class.forName(lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""));
            Method logMethod = cls.getMethod(
                    lYAE9zN_watermelon_2.TorvoTor(new byte[]{},""), Context.class, String.class, String.class);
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

package com.appsflyer;

import java.util.Map;

import talvoZo.GlobalState;
import weltaTec.Logger;

// The attribution facade. This build has no attribution SDK: the id is not known (""),
// the settings' extra data goes to GlobalState, and ad and purchase events are logged.
public class Attribution {

    public static String getAppsFlyerId() {
        return "";
    }

    public static void setExtraData(Map<String, String> extraData) {
        GlobalState.setExtraData(extraData);
    }

    public static void logEvent(String event) {
        Logger.d(Attribution.class.getSimpleName(), event);
    }

    public static void logPurchase(String event, double revenue, String currency, String orderId) {
        Logger.d(Attribution.class.getSimpleName(), event + " " + revenue + " " + currency + " " + orderId);
    }
}

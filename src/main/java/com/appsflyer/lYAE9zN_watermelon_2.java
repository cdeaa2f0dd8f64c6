package com.appsflyer;

import java.util.Map;

import talvoZo.GlobalState;
import weltaTec.Logger;

// The attribution facade. This build has no attribution SDK: the id is not known (""),
// the settings' extra data goes to GlobalState, and ad and purchase events are logged.
public class lYAE9zN_watermelon_2 {

    public static String lYAE9zN_watermelon() {
        return "";
    }

    public static void lYAE9zN_watermelon(Map<String, String> extraData) {
        GlobalState.setExtraData(extraData);
    }

    public static void TorvoTor(String event) {
        Logger.d(lYAE9zN_watermelon_2.class.getSimpleName(), event);
    }

    public static void lYAE9zN_watermelon(String event, double revenue, String currency, String orderId) {
        Logger.d(lYAE9zN_watermelon_2.class.getSimpleName(), event + " " + revenue + " " + currency + " " + orderId);
    }
}

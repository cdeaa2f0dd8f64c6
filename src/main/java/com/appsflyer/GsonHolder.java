package com.appsflyer;

import com.google.gson.Gson;

// Holder of the one shared Gson the code serialises with.
public class GsonHolder {

    private static final Gson GSON = new Gson();

    public static Gson get() {
        return GSON;
    }
}

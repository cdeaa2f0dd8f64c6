package com.appsflyer;

import android.content.Context;

import com.android.game.BuildConfig;

// Whether the game runs inside a host (plugin) container, i.e. under another package than its own.
public class PluginHost {

    public static boolean isPlugin(Context context) {
        return !BuildConfig.APPLICATION_ID.equals(context.getPackageName());
    }
}

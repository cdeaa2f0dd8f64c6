package com.appsflyer;

import com.umeng.analytics.MobclickAgent;

// Error reports from the game, sent through Umeng.
public class ErrorReporter {

    public static void reportError(String error) {
        MobclickAgent.reportError(MainContext.getApplication(), error);
    }
}

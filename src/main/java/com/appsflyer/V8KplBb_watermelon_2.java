package com.appsflyer;

import android.app.Application;

// MainContext as the callers name it: the application and the main-thread handler.
public class V8KplBb_watermelon_2 extends MainContext {

    public static Application agC8eRL_watermelon() {
        return getApplication();
    }
}

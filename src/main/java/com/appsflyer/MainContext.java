/*
 * Process-wide holder for the Application and a main-thread Handler. getApplication returns null
 * until init has run.
 */
package com.appsflyer;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class MainContext {
    private static Application application;

    /**
     * Bound to the main looper when the class loads, so posted runnables run on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static boolean enabled = false;

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init(Application application) {
        MainContext.application = application;
    }

    public static Application getApplication() {
        return application;
    }
}

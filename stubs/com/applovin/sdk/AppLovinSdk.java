// Stand-in for the AppLovin SDK (outside code, not shipped here): only the members the project calls.
// initializeSdk answers on the main looper; the user id and mediation-debugger calls are kept for tests to read.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    public static final String VERSION = "0.0.0-stand-in";

    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    /** What the project set; read by tests. */
    public static volatile String userIdentifier;
    public static volatile String mediationProvider;
    public static volatile int mediationDebuggerShown;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public void setUserIdentifier(String id) {
        userIdentifier = id;
    }

    public void showMediationDebugger() {
        mediationDebuggerShown++;
    }
}

// Stand-in for the Pangle (TTAdSdk) SDK's version call (outside code, not shipped here): only the members the project calls.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public static TTAdManager getAdManager() {
        return () -> "0.0.0-stand-in";
    }
}

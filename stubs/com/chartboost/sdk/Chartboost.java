// Stand-in for the Chartboost SDK's version call (outside code, not shipped here): only the member the project calls.
package com.chartboost.sdk;

public class Chartboost {
    public static String getSDKVersion() {
        return "0.0.0-stand-in";
    }
}

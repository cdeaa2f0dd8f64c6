// Stand-in for the AdColony SDK's version call (outside code, not shipped here): only the member the project calls.
package com.adcolony.sdk;

public class AdColony {
    public static String getSDKVersion() {
        return "0.0.0-stand-in";
    }
}

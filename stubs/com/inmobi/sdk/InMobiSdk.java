// Stand-in for the InMobi SDK's version call (outside code, not shipped here): only the member the project calls.
package com.inmobi.sdk;

public class InMobiSdk {
    public static String getVersion() {
        return "0.0.0-stand-in";
    }
}

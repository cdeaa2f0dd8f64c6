// Stand-in for the Fyber (Inneractive) SDK's version call (outside code, not shipped here): only the member the project calls.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    public static String getVersion() {
        return "0.0.0-stand-in";
    }
}

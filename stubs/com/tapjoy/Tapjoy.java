// Stand-in for the Tapjoy SDK's version call (outside code, not shipped here): only the member the project calls.
package com.tapjoy;

public class Tapjoy {
    public static String getVersion() {
        return "0.0.0-stand-in";
    }
}

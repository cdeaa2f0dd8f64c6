// Stand-in for the Adjust SDK (outside code, not shipped here): only the member the project calls.
package com.adjust.sdk;

public class Adjust {
    public static String getAdid() {
        return "stand-in-adid";
    }
}

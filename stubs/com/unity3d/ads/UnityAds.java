// Stand-in for the Unity Ads SDK's version call (outside code, not shipped here): only the member the project calls.
package com.unity3d.ads;

public class UnityAds {
    public static String getVersion() {
        return "0.0.0-stand-in";
    }
}

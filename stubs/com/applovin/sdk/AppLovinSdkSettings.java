// Stand-in for the AppLovin SDK (outside code, not shipped here): only the members the project calls.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    private boolean verbose;

    public void setVerboseLogging(boolean verbose) {
        this.verbose = verbose;
    }
}

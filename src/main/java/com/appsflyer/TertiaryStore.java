package com.appsflyer;

// Holds an ad-network key handed to AppLovinHelper.init at start-up.
public class TertiaryStore {
    private static final TertiaryStore INSTANCE = new TertiaryStore();
    private String key;

    public static TertiaryStore getInstance() {
        return INSTANCE;
    }

    public void setThirdKey(String key) {
        this.key = key;
    }
}

package com.appsflyer;

// Holds an ad-network key handed to AppLovinHelper.init at start-up.
public class SecondaryStore {
    private static final SecondaryStore INSTANCE = new SecondaryStore();
    private String key;

    public static SecondaryStore getInstance() {
        return INSTANCE;
    }

    public void setSecondKey(String key) {
        this.key = key;
    }
}

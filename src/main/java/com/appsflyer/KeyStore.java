package com.appsflyer;

// Holds an ad-network key handed to AppLovinHelper.init at start-up.
public class KeyStore {
    private static final KeyStore INSTANCE = new KeyStore();
    private String key;

    public static KeyStore getInstance() {
        return INSTANCE;
    }

    public void setKey(String key) {
        this.key = key;
    }
}

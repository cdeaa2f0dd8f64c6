package com.appsflyer;

// The logged-in user's id (stored by RalneBex.MelvaVan_2.onLoginSuccess); "" before login.
public class UserIdProvider {
    private static String userId = "";

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String uid) {
        userId = uid;
    }
}

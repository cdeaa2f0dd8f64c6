/*
 * Holds a single string constant that StringDecoder computes once, when the class loads.
 */
package com.appsflyer;

public class PrefsConstants {
    public static final String VALUE = StringDecoder.decode(new byte[] {},
            "");
}

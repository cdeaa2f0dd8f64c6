/*
 * Exposes one string constant, decoded by StringDecoder when the class is first loaded.
 */
package com.appsflyer;

public class TrackingConstants {
    public static final String VALUE = StringDecoder.decode(new byte[] {},
            "");
}

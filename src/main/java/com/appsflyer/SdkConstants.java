/*
 * One string constant, produced by StringDecoder during class initialization.
 */
package com.appsflyer;

public class SdkConstants {
    public static final String VALUE = StringDecoder.decode(new byte[] {},
            "");
}

/*
 * Holds string constants used as keys. Each one is computed once, when the class is initialized,
 * by calling StringDecoder.decode instead of being written as a literal.
 */
package com.appsflyer;

public class AppsFlyerKeys {

    /**
     * The constants are initialized in declaration order the first time the class is used, and
     * being final they cannot be reassigned.
     */
    public static final String KEY_URLS_WEIGHT = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_IDFA = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_FILE_CONF = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_FILE_IAP_CONSUMED_ORDER_SET = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_FILE_GAME_SETTINGS = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_FILE_MSG_IAP_VERIFY_TOKEN = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_USER_STUFF_TURN = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String EMPTY_KEY = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String KEY_IP_COUNTRY = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String MM2_KEY_FILE_CONF = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
}

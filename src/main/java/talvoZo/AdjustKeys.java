/*
 * Holds fixed string key names as constants for lookups elsewhere.
 */
package talvoZo;

public class AdjustKeys {

    public static final String KEY_ATTRIBUTION_TIME = "KEY_ADJUST_ATTRIBUTION_TIME";
    public static final String KEY_NETWORK = "KEY_ADJUST_NETWORK";
    public static final String KEY_NO_ORGANIC_NETWORK = "KEY_ADJUST_NO_ORGANIC_NETWORK";
}

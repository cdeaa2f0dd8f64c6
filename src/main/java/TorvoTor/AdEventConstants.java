/*
 * String constants naming ad formats and ad event kinds, each produced by StringCipher.decrypt
 * once when the class is initialized.
 */
package TorvoTor;

import lYAE9zN_watermelon.StringCipher;

public class AdEventConstants {
    public static final String BANNER = StringCipher.decrypt(new byte[]{}, "");
    public static final String INTERSTITIAL = StringCipher.decrypt(new byte[]{}, "");
    public static final String VIDEO = StringCipher.decrypt(new byte[]{}, "");

    /**
     * Event kinds, kept apart from the format names above.
     */
    public static final String REQUEST = StringCipher.decrypt(new byte[]{}, "");
    public static final String CLICK = StringCipher.decrypt(new byte[]{}, "");
    public static final String IMPRESSION = StringCipher.decrypt(new byte[]{}, "");
    public static final String REVENUE = StringCipher.decrypt(new byte[]{}, "");
}

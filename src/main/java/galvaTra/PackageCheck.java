/*
 * Compares the app's package name against strings from lYAE9zN_watermelon.StringDecoder.decode,
 * and exposes four decoded strings as constants.
 */
package galvaTra;

import android.content.Context;
import android.text.TextUtils;

public final class PackageCheck {
    /**
     * Each constant is decoded once, when the class initializes.
     */
    public static final String VALUE_1 = lYAE9zN_watermelon.StringDecoder.decode(
            new byte[]{}, ""
    );

    public static final String VALUE_2 = lYAE9zN_watermelon.StringDecoder.decode(
            new byte[]{}, ""
    );

    public static final String VALUE_3 = lYAE9zN_watermelon.StringDecoder.decode(
            new byte[]{}, ""
    );

    public static final String VALUE_4 = lYAE9zN_watermelon.StringDecoder.decode(
            new byte[]{}, ""
    );

    /**
     * True when context.getPackageName() matches either decoded string; TextUtils.equals treats
     * two nulls as equal.
     */
    public static boolean isValidPackage(Context context) {
        return TextUtils.equals(lYAE9zN_watermelon.StringDecoder.decode(
                        new byte[]{}, ""
                ), context.getPackageName()) ||
                TextUtils.equals(lYAE9zN_watermelon.StringDecoder.decode(
                        new byte[]{}, ""
                ), context.getPackageName());
    }
}

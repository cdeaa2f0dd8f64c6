// Stand-in: another name of the hidden-string decoder; hands on to lYAE9zN_watermelon.StringDecoder.
package lYAE9zN_watermelon;

public class StringCipher {

    public static String decrypt(byte[] data, String key) {
        return lYAE9zN_watermelon.StringDecoder.decode(data, key);
    }
}

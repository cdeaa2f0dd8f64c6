// Stand-in: another name of the hidden-string decoder; hands on to lYAE9zN_watermelon.StringDecoder.
package Strings;

public class Decoder {

    public static String decode(byte[] data, String key) {
        return lYAE9zN_watermelon.StringDecoder.decode(data, key);
    }
}

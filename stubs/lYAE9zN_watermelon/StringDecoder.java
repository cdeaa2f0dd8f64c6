// Stand-in for the project's hidden-string decoder. It decodes nothing: it returns
// the given bytes as text and ignores the key, so every hidden string is "" here.
package lYAE9zN_watermelon;

import java.nio.charset.StandardCharsets;

public class StringDecoder {

    public static String decode(byte[] data, String key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}

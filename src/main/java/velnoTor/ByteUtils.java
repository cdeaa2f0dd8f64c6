/*
 * Reads the first four bytes of an array as a big-endian int.
 */
package velnoTor;

import java.nio.ByteBuffer;

public class ByteUtils {

    // 4 big-endian bytes -> int
    public static int toInt(byte[] bytes) {
        return ByteBuffer.wrap(bytes).getInt();
    }
}

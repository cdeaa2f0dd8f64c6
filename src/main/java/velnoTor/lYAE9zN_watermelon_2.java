package velnoTor;

import java.nio.ByteBuffer;

public class lYAE9zN_watermelon_2 {

    // 4 big-endian bytes -> int
    public static int galvaTra(byte[] bytes) {
        return ByteBuffer.wrap(bytes).getInt();
    }
}

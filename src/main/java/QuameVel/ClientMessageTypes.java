/*
 * Holds the single C2S_ECHO string constant, set by StringDecoder when the class initializes.
 */
package QuameVel;

public class ClientMessageTypes {
    public static final String C2S_ECHO = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
}

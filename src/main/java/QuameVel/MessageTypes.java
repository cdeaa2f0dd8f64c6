/*
 * Holds fifteen public string constants naming message types, each set by StringDecoder.decode
 * when the class initializes. Three carry the C2S prefix, like C2S_ECHO in ClientMessageTypes, and
 * twelve carry S2C. CREATE_ORDER, GET_ORDER and GET_P_MAX_CONFIG appear once with each prefix.
 */
package QuameVel;

public class MessageTypes {
    /**
     * Being static final, each value is fixed once the class loads and is shared by all readers.
     */
    public static final String S2C_ECHO = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String S2C_REG_LOGIN = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String S2C_INFO = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String S2C_HEARTBEAT = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String S2C_VERIFY_TOKEN = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String S2C_IAP_VERIFY_TOKEN = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String S2C_CONSUME_IAP_ITEM = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String C2S_CREATE_ORDER = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String S2C_CREATE_ORDER = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String C2S_GET_ORDER = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String S2C_GET_ORDER = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String S2C_PUSH_GIFT_CARD_INFO = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String C2S_GET_P_MAX_CONFIG = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String S2C_GET_P_MAX_CONFIG = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String S2C_UPDATE_ORDER_STATE = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
}

/*
 * Status codes plus protocol key and value strings for socket messages, and a builder for the
 * client payload that uses them. Some fields carry literal defaults, but the static block runs
 * after those initializers in textual order and replaces them.
 */
package ZalreNex;

import org.json.JSONException;
import org.json.JSONObject;

import lYAE9zN_watermelon.StringCipher;

public class SocketConstants {
    public static final int    SUCCESS_CODE      = 200;
    public static final int    ERROR_CODE        = 500;
    public static final int    UNSUPPORTED_CODE  = 501;

    public static String clientType = "java-websocket";
    public static String clientVersion = "";

    /**
     * These keys are public and non-final, so any reassignment changes every payload built
     * afterwards.
     */
    public static String clientKey = "";
    public static String typeKey = "type";
    public static String versionKey = "version";

    /**
     * Blank finals: each must be assigned exactly once, which the static block does.
     */
    public static final String HEARTBEAT;
    public static final String DICT;
    public static final String PROTOS;
    public static final String VERSION;
    public static final String SERVER;
    public static final String CLIENT;
    public static final String CODE;

    public static String userKey = "user";

    // The actual values are decrypted when the class is loaded
    static {
        clientKey = StringCipher.decrypt(new byte[]{}, "");
        clientType = StringCipher.decrypt(new byte[]{}, "");
        clientVersion = StringCipher.decrypt(new byte[]{}, "");

        userKey = StringCipher.decrypt(new byte[]{}, "");
        typeKey = StringCipher.decrypt(new byte[]{}, "");
        versionKey = StringCipher.decrypt(new byte[]{}, "");

        HEARTBEAT = StringCipher.decrypt(new byte[]{}, "");
        DICT = StringCipher.decrypt(new byte[]{}, "");
        PROTOS = StringCipher.decrypt(new byte[]{}, "");

        VERSION = StringCipher.decrypt(new byte[]{}, "");
        SERVER = StringCipher.decrypt(new byte[]{}, "");
        CLIENT = StringCipher.decrypt(new byte[]{}, "");

        CODE = StringCipher.decrypt(new byte[]{}, "");
    }

    /**
     * Produces an object shaped {clientKey: {typeKey: clientType, versionKey: clientVersion},
     * userKey: {}}, with the user object always empty. If clientKey and userKey held the same
     * string, the later put would overwrite the client entry.
     */
    public static JSONObject buildPayload() throws JSONException {
        JSONObject payload = new JSONObject();
        JSONObject client = new JSONObject();
        client.put(typeKey, clientType);
        client.put(versionKey, clientVersion);

        JSONObject user = new JSONObject();
        payload.put(clientKey, client);
        payload.put(userKey, user);
        return payload;
    }
}

/*
 * Callback receiving a ProtocolClient message along with its raw JSON payload.
 */
package ZalreNex;

import org.json.JSONObject;

public interface ConfigCallback {
    void onResponse(ralraRo.ProtocolClient message, JSONObject rawPayload);
}

package ZalreNex;

import org.json.JSONObject;

public interface ConfigCallback {
    void onResponse(Message message, JSONObject rawPayload);
}

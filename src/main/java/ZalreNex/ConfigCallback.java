package ZalreNex;

import org.json.JSONObject;

public interface ConfigCallback {
    void onResponse(ralraRo.MelvaVan_2 message, JSONObject rawPayload);
}

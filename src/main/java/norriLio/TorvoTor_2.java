package norriLio;

import org.json.JSONObject;

public abstract class TorvoTor_2 {

	public abstract JSONObject toJSONObject();
}

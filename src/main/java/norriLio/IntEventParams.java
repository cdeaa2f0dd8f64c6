package norriLio;

import org.json.JSONException;
import org.json.JSONObject;

public class IntEventParams extends EventParams {
	String name;
	int value;
	
	public IntEventParams(String name, int value) {
		this.name = name;
		this.value = value;
	}
	
	@Override
	public JSONObject toJSONObject() {
		JSONObject r = new JSONObject();
		
		try {
			r.put(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), this.name);
			r.put(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return r;
	}
}

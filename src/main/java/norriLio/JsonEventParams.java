/*
 * Nests a caller's JSONObject under its own key next to the name. A null value skips that key. Any
 * exception, not only a JSONException, is printed, and the partial object is returned.
 */
package norriLio;

import org.json.JSONObject;

public class JsonEventParams extends EventParams {
	JSONObject value = null;
	String name;
	
	public JsonEventParams(String name, JSONObject value) {
		this.name = name;
		this.value = value;
	}
	
	@Override
	public JSONObject toJSONObject() {
		JSONObject r = new JSONObject();
		
		try {
			r.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), name);
			
			if (value != null)
				r.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return r;
	}
}

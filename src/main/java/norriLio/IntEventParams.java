/*
 * Writes a name and an int value as a two-key JSONObject whose keys come from
 * StringDecoder.decode. A JSONException is printed rather than thrown, and the keys already set
 * are returned.
 */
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
			r.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), this.name);
			r.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return r;
	}
}

/*
 * Writes a name and a string value as a two-key JSONObject, the same shape as FilteredEventParams.
 * A null value drops its key, and a JSONException is printed while the partial object is returned.
 */
package norriLio;

import org.json.JSONException;
import org.json.JSONObject;

public class StringEventParams extends EventParams {
	String name;
	String value;
	
	public StringEventParams(String name, String value) {
		this.name = name;
		this.value = value;
	}
	
	@Override
	public JSONObject toJSONObject() {
		JSONObject r = new JSONObject();
		try {
			r.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), name);
			r.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return r;
	}
}

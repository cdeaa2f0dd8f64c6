/*
 * Builds one analytics event payload as a flat JSON object of up to ten values, with every key
 * produced by StringDecoder.decode. Callers reach it through EventParams.toJSONObject.
 */
package norriLio;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailedEventParams extends EventParams {
	String uid;
	String type;
	String id;
	String name;
	String extra;
	double score;
	
	String extra1;
	String extra2;
	String network;
	String extra3;
	
	public DetailedEventParams(String uid, String type, String id, String name, String extra, double score) {
		this.uid = uid;
		this.type = type;
		this.id = id;
		this.name = name;
		this.extra = extra;
		this.score = score;
	}

	/**
	 * This form also fills extra1, extra2, network and extra3. The six-argument form leaves those
	 * four null, and org.json's put drops the key for a null value, so those keys are then absent.
	 */
	public DetailedEventParams(String uid, String type, String id, String name, String extra, double score, 
			String extra1, String extra2, String network, String extra3) {
		this.uid = uid;
		this.type = type;
		this.id = id;
		this.name = name;
		this.extra = extra;
		this.score = score;
		this.extra1 = extra1;
		this.extra2 = extra2;
		this.network = network;
		this.extra3 = extra3;
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject r = new JSONObject();
		try {
			// A JSONException stops the puts that follow, but it is only printed, so the caller
			// still gets the partly filled object. For example, a NaN or infinite score makes put
			// throw, so none of the four later keys are added.
			r.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), uid);
			r.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), type);
			r.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), id);
			r.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), name);
			r.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), extra);
			r.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), score);
			
			r.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), extra1);
			r.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), extra2);
			r.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), network);
			r.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), extra3);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return r;
	}
}

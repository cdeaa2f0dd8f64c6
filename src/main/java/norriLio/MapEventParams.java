/*
 * Copies a map into a nested JSONObject placed next to the name. Each entry has its own try, so
 * one failing entry, such as a NaN Double, is printed and skipped while the rest are kept. A null
 * map leaves the nested key out.
 */
package norriLio;

import java.util.Map;

import org.json.JSONObject;

public class MapEventParams extends EventParams {
	Map<String, Object> map = null;
	String name;
	
	public MapEventParams(String name, Map<String, Object> map) {
		this.name = name;
		this.map = map;
	}

	@Override
	public JSONObject toJSONObject() {
		JSONObject r = new JSONObject();
		
		try {
			r.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), name);
			
			if (map != null) {
				JSONObject value = new JSONObject();
				for (Map.Entry<String, Object> entry : map.entrySet()) {
					try {
						value.put(entry.getKey(), entry.getValue());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				r.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return r;
	}

}

/*
 * Base type for event payloads: each subclass turns its fields into one JSONObject.
 */
package norriLio;

import org.json.JSONObject;

public abstract class EventParams {

	public abstract JSONObject toJSONObject();
}

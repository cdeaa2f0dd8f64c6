/*
 * Shape of the server's login reply, which LoginReplyHandler maps with Gson. Data holds two scalar
 * fields, a Profile, a TorvoTor_2 and a settings object, and every field is tagged with the
 * MelvaVan_2 annotation. Profile.merge refreshes a profile's three fields from a raw JSON object.
 */
package beltaRex;

import weltaTec.JsonUtils;

import org.json.JSONObject;

public class LoginReply
		extends QuameVel.Message<LoginReply.Data> {
	public static class Data {
		@UVOBVbT_watermelon.MelvaVan_2("")
		public long L3xok2d_watermelon;
		
		@UVOBVbT_watermelon.MelvaVan_2("")
		public String hmzg0fs_watermelon;
		
		@UVOBVbT_watermelon.MelvaVan_2("")
		public Profile syP2H20_watermelon;
		
		@UVOBVbT_watermelon.MelvaVan_2("")
		public TorvoTor_2 vU9baKz_watermelon;
		
		@UVOBVbT_watermelon.MelvaVan_2("")
		public BriveMex.AppConfig.Settings xD8X3Y5_watermelon = null; 
	}
	
	public class TorvoTor_2 {
		
		@UVOBVbT_watermelon.MelvaVan_2("")
		public String iTaBTOo_watermelon;		
	}
	
	public class Profile {		
		@UVOBVbT_watermelon.MelvaVan_2("")
		public String Z7AtbvF_watermelon;
		
		@UVOBVbT_watermelon.MelvaVan_2("")
		public String fMSoD58_watermelon;
		
		@UVOBVbT_watermelon.MelvaVan_2("")
		public boolean w4yvrsk_watermelon = false;

		/**
		 * Reads each field from json under a key, passing that field's current value as the
		 * fallback. A null json changes nothing, and an exception is printed, keeping any fields
		 * already assigned.
		 */
		public void merge(Profile profile, JSONObject json) {
			try {
				if (json != null) {
					w4yvrsk_watermelon = JsonUtils.getBoolean(json,
							lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), w4yvrsk_watermelon);
					Z7AtbvF_watermelon = JsonUtils.getString(json,
							lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), Z7AtbvF_watermelon);
					fMSoD58_watermelon = JsonUtils.getString(json,
							lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), fMSoD58_watermelon);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

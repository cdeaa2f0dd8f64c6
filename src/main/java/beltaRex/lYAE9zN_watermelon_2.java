package beltaRex;

import weltaTec.JsonUtils;

import org.json.JSONObject;

public class lYAE9zN_watermelon_2
		extends QuameVel.Message<lYAE9zN_watermelon_2.MelvaVan_2> {
	public static class MelvaVan_2 {
		@UVOBVbT_watermelon.MelvaVan_2("")
		public long L3xok2d_watermelon;
		
		@UVOBVbT_watermelon.MelvaVan_2("")
		public String hmzg0fs_watermelon;
		
		@UVOBVbT_watermelon.MelvaVan_2("")
		public lYAE9zN_watermelon_3 syP2H20_watermelon;
		
		@UVOBVbT_watermelon.MelvaVan_2("")
		public TorvoTor_2 vU9baKz_watermelon;
		
		@UVOBVbT_watermelon.MelvaVan_2("")
		public BriveMex.AppConfig.Settings xD8X3Y5_watermelon = null; 
	}
	
	public class TorvoTor_2 {
		
		@UVOBVbT_watermelon.MelvaVan_2("")
		public String iTaBTOo_watermelon;		
	}
	
	public class lYAE9zN_watermelon_3 {		
		@UVOBVbT_watermelon.MelvaVan_2("")
		public String Z7AtbvF_watermelon;
		
		@UVOBVbT_watermelon.MelvaVan_2("")
		public String fMSoD58_watermelon;
		
		@UVOBVbT_watermelon.MelvaVan_2("")
		public boolean w4yvrsk_watermelon = false;

		public void lYAE9zN_watermelon(lYAE9zN_watermelon_3 profile, JSONObject json) {
			try {
				if (json != null) {
					w4yvrsk_watermelon = JsonUtils.getBoolean(json,
							lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), w4yvrsk_watermelon);
					Z7AtbvF_watermelon = JsonUtils.getString(json,
							lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), Z7AtbvF_watermelon);
					fMSoD58_watermelon = JsonUtils.getString(json,
							lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), fMSoD58_watermelon);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

package dorviFen;

import android.text.TextUtils;

import weltaTec.CommonUtils;

import com.appsflyer.V8KplBb_watermelon_2;

public class ResponseHolder {
    private static ResponseHolder INSTANCE = new ResponseHolder();

    private beltaRex.lYAE9zN_watermelon_2.MelvaVan_2 response;

    public static ResponseHolder getInstance() {
        return INSTANCE;
    }

    public void setResponse(beltaRex.lYAE9zN_watermelon_2.MelvaVan_2 response) {
        try {
            this.response = response;
            String cache = CommonUtils.getString(V8KplBb_watermelon_2.agC8eRL_watermelon(), lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), "");
            if (TextUtils.isEmpty(cache)) {
                CommonUtils.putString(V8KplBb_watermelon_2.agC8eRL_watermelon(), lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), response.syP2H20_watermelon.Z7AtbvF_watermelon);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public beltaRex.lYAE9zN_watermelon_2.MelvaVan_2 getResponse() {
        return response;
    }

    public long getExpiry() {
        if (response != null) {
            return getResponse().L3xok2d_watermelon;
        }
        return 0L;
    }

    public String getToken() {
        if (response != null) {
            return getResponse().hmzg0fs_watermelon;
        }
        return "";
    }

    public String getCachedValue() {
        if (this.response != null) {
            return this.response.syP2H20_watermelon.Z7AtbvF_watermelon;
        }
        else {
            return CommonUtils.getString(V8KplBb_watermelon_2.agC8eRL_watermelon(), lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), "");
        }
    }
}

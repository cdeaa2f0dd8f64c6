/*
 * Keeps the latest login data in a process-wide singleton and exposes its expiry, token and IP
 * country, with fallbacks when no response is set. The country is written to preferences only
 * while that stored value is empty, and getIpCountry reads it back before any response arrives.
 */
package dorviFen;

import android.text.TextUtils;

import weltaTec.CommonUtils;

import com.appsflyer.MainContext;

public class ResponseHolder {
    private static ResponseHolder INSTANCE = new ResponseHolder();

    private beltaRex.LoginReply.Data response;

    public static ResponseHolder getInstance() {
        return INSTANCE;
    }

    public void setResponse(beltaRex.LoginReply.Data response) {
        try {
            // The field is set before the cache write, so a failure in the write, such as a null
            // nested object, still leaves the response stored, and the exception is only printed.
            this.response = response;
            String cache = CommonUtils.getString(MainContext.getApplication(), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), "");
            if (TextUtils.isEmpty(cache)) {
                CommonUtils.putString(MainContext.getApplication(), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), response.syP2H20_watermelon.Z7AtbvF_watermelon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public beltaRex.LoginReply.Data getResponse() {
        return response;
    }

    /**
     * Returns 0 with no response, just as getToken returns an empty string.
     */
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

    public String getIpCountry() {
        if (this.response != null) {
            return this.response.syP2H20_watermelon.Z7AtbvF_watermelon;
        }
        else {
            // Before any response, this returns the country written by an earlier setResponse, or
            // "" if none was written.
            return CommonUtils.getString(MainContext.getApplication(), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), "");
        }
    }
}

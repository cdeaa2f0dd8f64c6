package BriveMex;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import QuameVel.BaseResponse;
import UVOBVbT_watermelon.SerializedName;
import zalvaVan.MelvaVan_2;
import lYAE9zN_watermelon.StringDecoder;

/**
 * Store product options.
 */
public class Store extends BaseResponse<Store.Response> {

    public class Response {
        @SerializedName("") public Options options;
    }

    public class Options {
        @SerializedName("") public String code;
        @SerializedName("") public boolean enabled;
        @SerializedName("") public List<Product> products;
        @SerializedName("") public int maxCount = Integer.MIN_VALUE;
        @SerializedName("") public float scale = 0.0F;
        @SerializedName("") public float ratio = -1.0F;

        /**
         * Takes over the values that are set in {@code update}; the enabled flag is read
         * from {@code jsonObject} when it is given.
         *
         * @param update        product options to copy set values from
         * @param jsonObject    raw JSON response object, may be null
         */
        public void merge(Options update, JSONObject jsonObject) {
            if (update.products != null) {
                products = update.products;
            }
            if (update.maxCount != Integer.MIN_VALUE) {
                maxCount = update.maxCount;
            }
            if (update.scale != 0.0F) {
                scale = update.scale;
            }
            if (jsonObject != null) try {
                boolean rawEnabled = jsonObject.getBoolean(StringDecoder.decode(new byte[]{}, ""));
                if (rawEnabled != enabled) {
                    enabled = rawEnabled;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } else if (!enabled && update.enabled != enabled) {
                enabled = update.enabled;
            }
            if (update.ratio >= 0.0F) {
                ratio = update.ratio;
            }
        }
    }

    public class Product {
        @SerializedName("") public String code;
        @SerializedName("") public String id;
        @SerializedName("") public String name;
        @SerializedName("") public int count;
        @SerializedName("") public int expiry;

        /**
         * Product not expired; an expiry of 0 never expires.
         *
         * @return true if state ok, false if expired
         */
        public boolean isValid() {
            return this.expiry == 0
                    || this.expiry * 1000L > MelvaVan_2.DKZ8Gjf_watermelon().CaldaVan();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            return TextUtils.equals(((Product) o).id, id);
        }

        @Override
        public int hashCode() {
            return id != null ? id.hashCode() : 0;
        }
    }
}

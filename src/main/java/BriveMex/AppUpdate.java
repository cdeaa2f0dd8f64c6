/*
 * Models an app-update check result as a BaseResponse whose type parameter is Detail, a flat
 * holder of public fields that each carry a SerializedName annotation. Detail nests a Download
 * record with version, file and flag fields and a Region with a city, a zip and two integer codes,
 * and it references types from sibling classes: an InfoResponse.Item and a Store.Options.
 */
package BriveMex;

import QuameVel.BaseResponse;
import UVOBVbT_watermelon.SerializedName;

/**
 * App update check result.
 */
public class AppUpdate extends BaseResponse<AppUpdate.Detail> {

    public static class Detail {
        @SerializedName("")  public String title;
        @SerializedName("")  public String subtitle;
        @SerializedName("")  public String summary;
        @SerializedName("")  public String address;
        @SerializedName("")  public Region region;
        @SerializedName("")  public String website;
        @SerializedName("")  public String phone;
        @SerializedName("")  public String email;
        @SerializedName("")  public String avatar;
        @SerializedName("")  public String nickname;
        @SerializedName("")  public String tag;
        @SerializedName("")  public Download download;
        @SerializedName("")  public boolean enabled;
        @SerializedName("")  public int rating;
        @SerializedName("")  public float score;
        @SerializedName("")  public int level;
        @SerializedName("")  public int count;
        @SerializedName("")  public int counter;
        @SerializedName("")  public int rank;
        @SerializedName("")  public int size;
        @SerializedName("")  public Object extra;
        @SerializedName("")  public Object payload;
        @SerializedName("")  public Object data;
        @SerializedName("")  public int index;
        @SerializedName("")  public InfoResponse.Item parent;
        /**
         * Store.Options is declared as a non-static inner class of Store, so creating one requires
         * an enclosing Store instance; the explicit null matches the field's default.
         */
        @SerializedName("")  public Store.Options options = null;
        @SerializedName("")  public String note = null;
    }

    /**
     * Keeps mandatory, forced and its own enabled flag as three separate booleans, independent of
     * Detail.enabled.
     */
    public static class Download {
        @SerializedName("")  public String version;
        @SerializedName("")  public String url;
        @SerializedName("")  public String fileName;
        @SerializedName("")  public String changelog;
        @SerializedName("")  public String md5;
        @SerializedName("")  public boolean mandatory;
        @SerializedName("")  public boolean forced;
        @SerializedName("")  public boolean enabled;
    }

    public static class Region {
        @SerializedName("")  public String city;
        @SerializedName("")  public String zip;
        @SerializedName("")  public int minCode;
        @SerializedName("")  public int maxCode;
    }
}

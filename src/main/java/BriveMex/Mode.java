/*
 * Binds BaseResponse's payload to Item, a flat record of two integers (status, level) and two
 * strings (label, type).
 */
package BriveMex;

import QuameVel.BaseResponse;
import UVOBVbT_watermelon.SerializedName;

/**
 * Mode response.
 */
public class Mode extends BaseResponse<Mode.Item> {

    public static class Item {
        @SerializedName("") public int status;
        @SerializedName("") public int level;
        @SerializedName("") public String label;
        @SerializedName("") public String type;
    }
}

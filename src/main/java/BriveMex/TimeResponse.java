/*
 * Carries a single integer time value as the BaseResponse payload type Body.
 */
package BriveMex;

import QuameVel.BaseResponse;
import UVOBVbT_watermelon.SerializedName;

/**
 * Time Response.
 */
public class TimeResponse extends BaseResponse<TimeResponse.Body> {

    public static class Body   {
        @SerializedName("")    public int time;
    }

}

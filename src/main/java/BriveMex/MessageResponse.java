/*
 * Wraps a single message string as the BaseResponse payload type Body.
 */
package BriveMex;

import QuameVel.BaseResponse;
import UVOBVbT_watermelon.SerializedName;

/**
 * Message Response.
 */
public class MessageResponse extends BaseResponse<MessageResponse.Body> {

    public static class Body   {
        @SerializedName("") public String message; 
    }

}

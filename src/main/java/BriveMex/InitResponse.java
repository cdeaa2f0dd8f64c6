/*
 * Response whose Data payload pairs an integer status with an AppConfig.Settings object.
 */
package BriveMex;

import QuameVel.BaseResponse;
import UVOBVbT_watermelon.JsonField;

public class InitResponse extends BaseResponse<InitResponse.Data> {

    public static class Data {
        @JsonField("")
        public int status;

        @JsonField("")
        public AppConfig.Settings config;
    }
}

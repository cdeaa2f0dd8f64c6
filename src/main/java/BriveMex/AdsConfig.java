/*
 * Response type whose payload is Params, which adds nothing to AdSettings.Data.
 */
package BriveMex;

import QuameVel.BaseResponse;

public class AdsConfig extends BaseResponse<AdsConfig.Params> {
    public static class Params extends AdSettings.Data {}
}

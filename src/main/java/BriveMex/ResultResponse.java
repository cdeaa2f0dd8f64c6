package BriveMex;

import com.google.gson.JsonElement;

import QuameVel.BaseResponse;

/**
 * Server result reply (DataManager.handleResult); data is passed on to the game as it came.
 */
public class ResultResponse extends BaseResponse<JsonElement> {
}

package BriveMex;

import com.google.gson.JsonElement;

import QuameVel.BaseResponse;

/**
 * Server data reply (DataManager.handleData); data is passed on to the game as it came.
 */
public class DataResponse extends BaseResponse<JsonElement> {
}

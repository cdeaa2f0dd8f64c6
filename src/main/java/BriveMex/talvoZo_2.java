package BriveMex;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.List;

import QuameVel.BaseResponse;

/**
 * Server reply with a list (DataManager.handleList); the items are passed on to the game as they came.
 */
public class talvoZo_2 extends BaseResponse<talvoZo_2.Data> {

    public static class Data {
        public List<lYAE9zN_watermelon_2> waLiV3h_watermelon;
    }

    public static class lYAE9zN_watermelon_2 extends LinkedHashMap<String, JsonElement> {
    }
}

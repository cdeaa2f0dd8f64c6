package BriveMex;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.List;

import QuameVel.BaseResponse;

/**
 * Server reply with a list (DataManager.handleList); the items are passed on to the game as they came.
 */
public class ListResponse extends BaseResponse<ListResponse.Data> {

    public static class Data {
        public List<Item> waLiV3h_watermelon;
    }

    public static class Item extends LinkedHashMap<String, JsonElement> {
    }
}

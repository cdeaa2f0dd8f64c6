package BriveMex;

import java.util.List;

import QuameVel.BaseResponse;

/**
 * Server reply with the item list (DataManager.handleItems).
 */
public class ItemsResponse extends BaseResponse<ItemsResponse.Data> {

    public static class Data {
        public List<Item> gsNfcy7_watermelon;
    }

    public static class Item {
        public int id;
        // the item's limits from the settings, filled in before the list goes to the game
        public Object zM5a2If_watermelon;
    }
}

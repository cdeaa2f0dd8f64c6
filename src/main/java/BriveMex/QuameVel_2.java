package BriveMex;

import java.util.List;

import QuameVel.BaseResponse;

/**
 * Server reply with the item list (DataManager.handleItems).
 */
public class QuameVel_2 extends BaseResponse<QuameVel_2.Data> {

    public static class Data {
        public List<lYAE9zN_watermelon_2> gsNfcy7_watermelon;
    }

    public static class lYAE9zN_watermelon_2 {
        public int id;
        // the item's limits from the settings, filled in before the list goes to the game
        public Object zM5a2If_watermelon;
    }
}

/*
 * Message asking the game's server to create an order; the constructor sets its type to
 * C2S_CREATE_ORDER and supplies a new Data for the caller to fill before sending.
 */
package agC8eRL_watermelon;

import java.util.Map;

// Request to the game's server: create an order.
public class CreateOrderRequest extends QuameVel.Message<CreateOrderRequest.Data> {

    public CreateOrderRequest() {
        type = QuameVel.MessageTypes.C2S_CREATE_ORDER;
        data = new Data();
    }

    public static class Data {
        public String gP5eOmw_watermelon;
        public String type;
        public int mOgBx5b_watermelon;
        public Map<String, String> n4s5Hpk_watermelon;
        public int N5jvrBN_watermelon;
        public String bHnBTiC_watermelon;
    }
}

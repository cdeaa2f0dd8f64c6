package agC8eRL_watermelon;

// Request to the game's server: query orders / an order's state.
public class OrderQueryRequest extends QuameVel.Message<OrderQueryRequest.Data> {

    public OrderQueryRequest() {
        type = QuameVel.MessageTypes.C2S_GET_ORDER;
        data = new Data();
    }

    public static class Data {
        public int dveqbFb_watermelon;
    }
}

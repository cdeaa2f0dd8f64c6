package agC8eRL_watermelon;

import java.util.List;

// Request to the game's server: the game's order history.
public class OrderHistoryRequest extends QuameVel.Message<OrderHistoryRequest.Data> {

    public OrderHistoryRequest() {
        data = new Data();
    }

    public static class Data {
        public List<Order> XBfxE13_watermelon;
    }

    // an order of the history, as the game gives it
    public static class Order {
    }
}

package agC8eRL_watermelon;

// Request to the game's server: consume a purchase.
public class ConsumePurchaseRequest extends QuameVel.Message<ConsumePurchaseRequest.Data> {

    public ConsumePurchaseRequest() {
        data = new Data();
    }

    public static class Data {
        public String VH0bqYq_watermelon;
    }
}

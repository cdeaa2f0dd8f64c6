package agC8eRL_watermelon;

// Request to the game's server: consume a purchase.
public class lYAE9zN_watermelon_2 extends QuameVel.Message<lYAE9zN_watermelon_2.Data> {

    public lYAE9zN_watermelon_2() {
        data = new Data();
    }

    public static class Data {
        public String VH0bqYq_watermelon;
    }
}

package agC8eRL_watermelon;

// Request to the game's server: query orders / an order's state.
public class talvoZo_2 extends QuameVel.Message<talvoZo_2.lYAE9zN_watermelon_2> {

    public talvoZo_2() {
        type = QuameVel.MessageTypes.C2S_GET_ORDER;
        data = new lYAE9zN_watermelon_2();
    }

    public static class lYAE9zN_watermelon_2 {
        public int dveqbFb_watermelon;
    }
}

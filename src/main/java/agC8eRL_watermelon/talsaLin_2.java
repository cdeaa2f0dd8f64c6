package agC8eRL_watermelon;

import java.util.List;

// Request to the game's server: the game's order history.
public class talsaLin_2 extends QuameVel.Message<talsaLin_2.Data> {

    public talsaLin_2() {
        data = new Data();
    }

    public static class Data {
        public List<TorvoTor_2> XBfxE13_watermelon;
    }

    // an order of the history, as the game gives it
    public static class TorvoTor_2 {
    }
}

package agC8eRL_watermelon;

// Request to the game's server: verify an order (kept until the server answers).
public class BriveMex_2 extends QuameVel.Message<BriveMex_2.Data> {

    public BriveMex_2() {
        data = new Data();
    }

    public static class Data {
        public String ovRKElD_watermelon;
        public String ECsbWI9_watermelon;
        public String packageName;
    }
}

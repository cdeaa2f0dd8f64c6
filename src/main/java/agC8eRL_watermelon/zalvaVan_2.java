package agC8eRL_watermelon;

// Request to the game's server: report a purchase.
public class zalvaVan_2 extends QuameVel.Message<zalvaVan_2.Data> {

    public zalvaVan_2() {
        data = new Data();
    }

    public static class Data {
        public String orderId;
        public String packageName;
        public String JZMetkp_watermelon;
        public String x4AYqlN_watermelon;
    }
}

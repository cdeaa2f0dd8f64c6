package galvaTra;

/**
 * Purchase event beans.
 */
public class PurchaseEvents {

    // A purchase event: app name and SKU.
    public static class PurchaseEvent {
        public String UO8Theu_watermelon;
        public String YGljr2E_watermelon;
    }
}

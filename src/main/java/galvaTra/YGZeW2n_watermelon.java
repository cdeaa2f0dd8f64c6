package galvaTra;

/**
 * Purchase event beans.
 */
public class YGZeW2n_watermelon {

    // A purchase event: app name and SKU.
    public static class lYAE9zN_watermelon_2 {
        public String UO8Theu_watermelon;
        public String YGljr2E_watermelon;
    }
}

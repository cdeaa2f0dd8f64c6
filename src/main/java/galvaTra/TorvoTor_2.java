package galvaTra;

import android.content.Context;

/**
 * Holder of the registered purchase listener, the context and the app name (set by the facade).
 */
public class TorvoTor_2 {
    public static MelvaVan_2 ZD0cAup_watermelon;
    public static Context nHCKcvI_watermelon;
    public static String MDTuxYi_watermelon;
}

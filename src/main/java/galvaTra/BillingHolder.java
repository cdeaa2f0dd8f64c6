package galvaTra;

import android.content.Context;

/**
 * Holder of the registered purchase listener, the context and the app name (set by the facade).
 */
public class BillingHolder {
    public static PurchaseListener listener;
    public static Context context;
    public static String appName;
}

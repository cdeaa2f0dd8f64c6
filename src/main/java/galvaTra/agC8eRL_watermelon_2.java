package galvaTra;

import android.app.Activity;

/**
 * Static billing facade: registers the purchase listener and hands every call on to BillingService.
 */
public class agC8eRL_watermelon_2 {

    // Registers the listener, the context and starts the billing client.
    public static void register(Activity activity, PurchaseListener listener) {
        BillingHolder.listener = listener;
        BillingHolder.context = activity;
        BillingService.getInstance().init(activity);
    }

    // Starts the purchase of a SKU whose details are loaded; false when it is unknown or billing is not ready.
    public static boolean launchBillingFlow(String sku) {
        return BillingService.getInstance().purchase(sku);
    }

    public static String getPrice(String sku) {
        return BillingService.getInstance().getPrice(sku);
    }

    public static String getOriginalPrice(String sku) {
        return BillingService.getInstance().getOriginalPrice(sku);
    }

    public static boolean isBillingInitSuccess() {
        return BillingService.getInstance().isBillingInitSuccess();
    }

    // First list: in-app SKUs, second list: subscription SKUs.
    public static void setSkus(String[] firstList, String[] secondList) {
        BillingService.getInstance().setSkus(firstList, secondList);
    }

    // The app name reported with purchases.
    public static void setAppName(String appName) {
        BillingHolder.appName = appName;
    }

    public static void refresh() {
        BillingService.getInstance().refresh();
    }

    public static boolean Acudlgw_watermelon(String sku) {
        return BillingService.getInstance().hasSkuDetails(sku);
    }

    // Ends the billing client (the Activity's onDestroy).
    public static void destroy() {
        BillingService.getInstance().destroy(null);
    }
}

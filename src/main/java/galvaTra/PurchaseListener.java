package galvaTra;

/**
 * Purchase listener registered through the billing facade (zalvaVan.BillingManager implements it).
 */
public interface PurchaseListener {

    // A subscription purchase: its JSON with the package name added.
    void onSubscriptionPurchased(String receipt);

    // Both SKU lists are loaded.
    void onSkuListsLoaded();

    // An in-app purchase is done.
    void onInAppPurchased(String originalJson, String signature);

    void onResponseCode(int responseCode);
}

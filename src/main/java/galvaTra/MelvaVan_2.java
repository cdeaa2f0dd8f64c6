package galvaTra;

/**
 * Purchase listener registered through the billing facade (zalvaVan.BillingManager implements it).
 */
public interface MelvaVan_2 {

    // A subscription purchase: its JSON with the package name added.
    void zalvaVan(String receipt);

    // Both SKU lists are loaded.
    void Io3A8fo_watermelon();

    // An in-app purchase is done.
    void MelvaVan(String originalJson, String signature);

    void lYAE9zN_watermelon(int responseCode);
}

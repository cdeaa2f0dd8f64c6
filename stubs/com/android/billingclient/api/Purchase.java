// Stand-in for Google Play Billing v3 (outside code, not shipped here): only the members the project calls.
// A purchase is read from its JSON; in this stand-in the "purchaseState" field holds a PurchaseState value directly.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Parses the JSON once in the constructor and answers each getter with opt reads, so a missing
 * field gives an empty string, false or UNSPECIFIED_STATE.
 */
public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String json, String signature) throws JSONException {
        this.originalJson = json;
        this.signature = signature;
        this.json = new JSONObject(json);
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    public String getSku() { return json.optString("productId"); }

    public String getOrderId() { return json.optString("orderId"); }

    public String getOriginalJson() { return originalJson; }

    public int getPurchaseState() { return json.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE); }

    public String getPurchaseToken() { return json.optString("purchaseToken"); }

    public String getSignature() { return signature; }

    public boolean isAcknowledged() { return json.optBoolean("acknowledged"); }

    public boolean isAutoRenewing() { return json.optBoolean("autoRenewing"); }

    @Override
    public String toString() { return "Purchase. Json: " + originalJson; }

    public static class PurchasesResult {
        private final BillingResult result;
        private final List<Purchase> purchases;

        public PurchasesResult(BillingResult result, List<Purchase> purchases) {
            this.result = result;
            this.purchases = purchases;
        }

        public int getResponseCode() { return result.getResponseCode(); }

        public List<Purchase> getPurchasesList() { return purchases; }
    }
}

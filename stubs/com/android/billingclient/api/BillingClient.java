// Stand-in for Google Play Billing v3 (outside code, not shipped here): only the members the project calls.
// It connects at once, returns details for every SKU asked (see SkuDetails), and answers every purchase UNPAID
// (Purchase.PurchaseState.PENDING) unless test code sets PURCHASES_PAID. All answers come on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps owned purchases in memory per client: launchBillingFlow invents one and posts it to the
 * listener, consumeAsync drops it, acknowledgePurchase rewrites its JSON, and queryPurchases reads
 * back those of one SKU type.
 */
public class BillingClient {
    /** Set only by test code: purchases made from now on are paid (PURCHASED) instead of PENDING. */
    public static volatile boolean PURCHASES_PAID = false;

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public @interface SkuType {
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int counter;

    private final PurchasesUpdatedListener listener;
    private boolean ready;
    // token -> purchase JSON, and token -> SKU type, of purchases owned and not consumed
    private final Map<String, String> owned = new LinkedHashMap<>();
    private final Map<String, String> types = new LinkedHashMap<>();
    private final List<PurchaseHistoryRecord> history = new ArrayList<>();

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        /**
         * Does nothing here; in Play Billing v3, build() throws unless this was called and a
         * listener was set.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Always succeeds, and onBillingServiceDisconnected is never called, unlike Play Billing,
     * which can report an unavailable service or a disconnect.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        MAIN.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    /**
     * Answers OK for every feature.
     */
    public BillingResult isFeatureSupported(String feature) {
        return result(BillingResponseCode.OK);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.skus) list.add(new SkuDetails(sku, params.type));
        MAIN.post(() -> detailsListener.onSkuDetailsResponse(result(BillingResponseCode.OK), list));
    }

    /**
     * Shows no purchase screen and ignores the activity; the purchase is made at once.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED);
        SkuDetails details = params.skuDetails;
        final Purchase purchase;
        synchronized (BillingClient.class) {
            int n = ++counter;
            try {
                JSONObject json = new JSONObject()
                        .put("orderId", "GPA.STAND-IN-" + n)
                        .put("productId", details.getSku())
                        .put("purchaseToken", "stand-in-token-" + n)
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", PURCHASES_PAID ? Purchase.PurchaseState.PURCHASED : Purchase.PurchaseState.PENDING)
                        .put("acknowledged", false)
                        .put("autoRenewing", false);
                purchase = new Purchase(json.toString(), "stand-in-signature");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        owned.put(purchase.getPurchaseToken(), purchase.getOriginalJson());
        types.put(purchase.getPurchaseToken(), details.getType());
        history.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
        List<Purchase> list = new ArrayList<>();
        list.add(purchase);
        MAIN.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), list));
        return result(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        owned.remove(params.purchaseToken);
        MAIN.post(() -> consumeListener.onConsumeResponse(result(BillingResponseCode.OK), params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        String json = owned.get(params.purchaseToken);
        if (json != null) {
            try {
                owned.put(params.purchaseToken, new JSONObject(json).put("acknowledged", true).toString());
            } catch (JSONException ignored) {
            }
        }
        MAIN.post(() -> ackListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> list = new ArrayList<>();
        for (Map.Entry<String, String> e : owned.entrySet()) {
            if (String.valueOf(skuType).equals(String.valueOf(types.get(e.getKey())))) {
                try {
                    list.add(new Purchase(e.getValue(), "stand-in-signature"));
                } catch (JSONException ignored) {
                }
            }
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), list);
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener historyListener) {
        List<PurchaseHistoryRecord> list = new ArrayList<>(history);
        MAIN.post(() -> historyListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), list));
    }
}

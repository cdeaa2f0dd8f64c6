/*
 * Wraps the Play Billing client for one activity: it connects on construction, caches product
 * details, starts purchase flows and finishes every completed purchase by acknowledging or
 * consuming it. The constructor calls connect, and each later query goes through runWhenReady,
 * which either runs at once or first opens a new connection. Purchases arrive either from the
 * client's onPurchasesUpdated callback or from queryPurchases and queryPurchaseHistory, which feed
 * their results into the same handlePurchase path. The skuDetailsMap cache, filled by
 * querySkuDetails, must hold a product before purchase(id) can start a flow, and it also decides
 * the acknowledge-or-consume choice and the reported price.
 */
package galvaTra;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingManager implements PurchasesUpdatedListener {
    /**
     * Sentinel held in lastResponseCode until the first setup callback stores a real client code,
     * so isBillingReady is false until then.
     */
    public static final int NO_RESPONSE_CODE = -1;

    private final Activity mActivity;

    /**
     * Set to null only by destroy, and only when the client was ready at that point.
     */
    private BillingClient billingClient;

    /**
     * Receives response codes, completed purchases, consume results and the setup notice; it is
     * never null-checked, so callers must pass a real listener.
     */
    private final BillingListener listener;

    /**
     * Set true on successful setup and false on service disconnect; runWhenReady reads it to
     * choose between running now and reconnecting.
     */
    private boolean connected;

    /**
     * Product details keyed by SKU string; every access in this class is wrapped in synchronized
     * on this map, since it is written from the query callback.
     */
    private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();

    /**
     * Purchases that reached a successful acknowledge or consume; handlePurchasesResult clears it
     * before each full re-query.
     */
    private final Set<Purchase> handledPurchases = new HashSet<>();

    /**
     * Tokens passed to consume(), created on first use; entries are never removed, so a token is
     * sent for consumption at most once per manager.
     */
    private Set<String> consumingTokens;

    private static String TAG = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");

    private static final String SECONDARY_TAG = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");

    /**
     * Last code from onBillingSetupFinished; it is stored after the onReady runnable runs, so
     * inside that runnable isBillingReady still reports the previous code.
     */
    private int lastResponseCode = NO_RESPONSE_CODE;

    public BillingManager(Activity activity, BillingListener billingUpdatesListener) {
        BillingLog.d(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""),
                lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));

        this.mActivity = activity;
        this.listener = billingUpdatesListener;
        // Pending purchases are enabled and this object is the purchases-updated listener, so
        // every purchase result from the flow lands in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(mActivity).enablePendingPurchases().setListener(this).build();

        // Start setup. This is asynchronous and the specified listener will be called
        // once setup completes.
        // It also starts to report all the new purchases through onPurchasesUpdated() callback.
        BillingLog.d(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""),
                lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        // The runnable is passed to connect, which runs it only when setup returns OK, so
        // onSetupFinished is never called after a failed setup.
        connect(new Runnable() {
            @Override
            public void run() {
                listener.onSetupFinished();
                BillingLog.d(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""),
                        lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            }
        });

    }


    /**
     * True only after a setup callback stored OK; a later disconnect does not change it, since
     * only connect writes lastResponseCode.
     */
    boolean isBillingReady() {
        return lastResponseCode == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Returns the cached formatted price, or an empty string when the SKU has not been loaded by
     * querySkuDetails or its entry is null.
     */
    public String getPrice(String id) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(id)) {
                SkuDetails details = skuDetailsMap.get(id);
                if (details != null) {
                    return details.getPrice();
                }
            }
            return "";
        }
    }

    /**
     * Same lookup as getPrice but for the original price field, with the empty-string result for
     * unknown SKUs.
     */
    public String getOriginalPrice(String id) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(id)) {
                SkuDetails details = skuDetailsMap.get(id);
                if (details != null) {
                    return details.getOriginalPrice();
                }
            }
            return "";
        }
    }

    /**
     * Returns null for any SKU not yet cached; reportPurchase relies on that null to skip
     * reporting.
     */
    public SkuDetails getSkuDetails(String id) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(id)) {
                return skuDetailsMap.get(id);
            }
            return null;
        }
    }

    /**
     * Returns 0 for an unknown SKU, which callers cannot tell apart from a real zero price.
     */
    public long getPriceAmountMicros(String id) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(id)) {
                SkuDetails details = skuDetailsMap.get(id);
                if (details != null) {
                    return details.getPriceAmountMicros();
                }
            }
            return 0;
        }
    }

    /**
     * Empty string when the SKU is missing, matching the other price getters.
     */
    public String getPriceCurrencyCode(String id) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(id)) {
                SkuDetails details = skuDetailsMap.get(id);
                if (details != null) {
                    return details.getPriceCurrencyCode();
                }
            }
            return "";
        }
    }

    /**
     * Callbacks are made from billing client callbacks, not on a thread chosen by this class.
     */
    public interface BillingListener {
        /**
         * Called first on every onPurchasesUpdated, including the synthetic OK results built by
         * handlePurchasesResult.
         */
        void onResponseCode(int responseCode);

        /**
         * Fired once per successful acknowledge or consume started by handlePurchase.
         */
        void onPurchaseCompleted(Purchase purchase);

        /**
         * Fired only for consumes started through consume(), with the token and the raw client
         * code.
         */
        void onConsumed(String token,int code);

        void onSetupFinished();
    }

    /**
     * 购买回调结果code
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, @Nullable List<Purchase> purchases) {
        // The code is forwarded before any purchase is handled, so the listener sees the result
        // before onPurchaseCompleted.
        int responseCode = result.getResponseCode();
        listener.onResponseCode(responseCode);
        // A null list with OK is treated like any other non-cancel code and only logged.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            BillingLog.d(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            // A cancel shows a short toast on the activity instead of reaching handlePurchase.
            Toast.makeText(mActivity, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""),Toast.LENGTH_SHORT).show();
        } else {
            BillingLog.d(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + responseCode+result.getDebugMessage());
        }
    }

    /**
     * Works only for SKUs already cached by querySkuDetails; unknown ids return false without
     * starting a flow.
     */
    public boolean purchase(String id) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(id)) {
                return launchBillingFlow(skuDetailsMap.get(id));
            }
            return false;
        }
    }

    /**
     * Refuses to launch until setup has stored OK; true means only that the flow started, the
     * outcome comes later through onPurchasesUpdated.
     */
    public boolean launchBillingFlow(SkuDetails skuDetails) {
        if(!isBillingReady()){
            return false;
        }
        final BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        BillingResult result = billingClient.launchBillingFlow(mActivity, billingFlowParams);
        return result.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }
    public Context getContext(){
        return mActivity;
    }

    /**
     * The connection is ended only when the client reports ready; otherwise the client reference
     * is kept as is.
     */
    public void destroy() {
        BillingLog.d(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }


    /**
     * Runs after a connection is ready, caches each returned detail by SKU, then passes the raw
     * result to the caller's listener whether or not it was OK.
     */
    public void querySkuDetails(final String type, final List<String> skus, final SkuDetailsResponseListener skuDetailsListener) {

        runWhenReady(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                builder.setSkusList(skus).setType(type);
                billingClient.querySkuDetailsAsync(builder.build(),
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList) {
                                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK
                                        && skuDetailsList != null) {
                                    synchronized (skuDetailsMap) {
                                        for (SkuDetails details : skuDetailsList) {
                                            BillingLog.d(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""),
                                                    lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + details);
                                            // A later query for the same SKU replaces the earlier
                                            // entry.
                                            skuDetailsMap.put(details.getSku(), details);
                                        }
                                    }
                                }
                                // Called outside the synchronized block so the caller's listener
                                // does not run while holding the map lock.
                                skuDetailsListener.onSkuDetailsResponse(result, skuDetailsList);
                            }
                        });
            }
        });
    }

    /**
     * Consumes a token on demand and reports through listener.onConsumed; a token already passed
     * here is logged and skipped.
     */
    public void consume(final String purchaseToken, final String tag) {
        if (consumingTokens == null) {
            consumingTokens = new HashSet<>();
        } else if (consumingTokens.contains(purchaseToken)) {
            BillingLog.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // The token is recorded before the asynchronous call, so a second call before the response
        // arrives is also skipped.
        consumingTokens.add(purchaseToken);

        final ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult result, String purchaseToken) {
                // Any response code, success or failure, is forwarded; the token stays in
                // consumingTokens either way.
                listener.onConsumed(purchaseToken,result.getResponseCode());

            }
        };

        // If not connected, the consume waits for a new connection and is dropped if that setup
        // fails.
        runWhenReady(new Runnable() {
            public void run() {
                final ConsumeParams.Builder builder = ConsumeParams.newBuilder();
                builder.setPurchaseToken(purchaseToken);
                billingClient.consumeAsync(builder.build(), consumeListener);
            }
        });
    }

    public int getLastResponseCode() {
        return lastResponseCode;
    }

    /**
     * Finishes one purchase: pending or other non-purchased states are skipped, purchases that
     * isSubscriptionPurchase accepts are acknowledged, and all others are consumed.
     */
    private void handlePurchase(final Purchase purchase) {
        PurchaseEvents.PurchaseEvent eventBean = new PurchaseEvents.PurchaseEvent();
        eventBean.UO8Theu_watermelon = galvaTra.BillingHolder.appName;
        eventBean.YGljr2E_watermelon = purchase.getSku();
        BillingLog.d(TAG, String.format(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""),
                purchase.isAcknowledged(), purchase.getPurchaseState(), purchase.getOriginalJson()));

        // Only the PURCHASED state goes on; a pending purchase is left for a later update or query
        // to deliver again.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
            public void onAcknowledgePurchaseResponse(BillingResult responseCode) {
                // Continues when the acknowledge returned OK or when the purchase object already
                // reported acknowledged; it stops only when both checks fail.
                if (responseCode.getResponseCode() != BillingClient.BillingResponseCode.OK
                        && !purchase.isAcknowledged()) {
                    return;
                }
                handledPurchases.add(purchase);
                listener.onPurchaseCompleted(purchase);
                // Reporting in the acknowledge path needs a non-empty order id, unlike the consume
                // path below.
                if (purchase != null && !TextUtils.isEmpty(purchase.getOrderId())) {
                    reportPurchase(purchase, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
                }
            }
        };
        ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult result, String outToken) {
                // Only an OK consume counts; on failure nothing is recorded and the listener is
                // not told.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    handledPurchases.add(purchase);
                    listener.onPurchaseCompleted(purchase);
                    reportPurchase(purchase, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));

                }
            }
        };

        // The choice is made per purchase from the cached SKU type, or from the SKU prefix rule
        // when no details are cached.
        if (isSubscriptionPurchase(purchase)) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.acknowledgePurchase(params, acknowledgePurchaseResponseListener);
        } else {
            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.consumeAsync(consumeParams, consumeResponseListener);
        }
        BillingLog.d(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + purchase
                + lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + purchase.getSignature() + purchase.isAutoRenewing());
    }


    /**
     * With cached details the decision uses the stored type; without them it falls back to a fixed
     * prefix test on the SKU string, so results can change once details are loaded.
     */
    public boolean isSubscriptionPurchase(Purchase purchase) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(purchase.getSku())) {
                return TextUtils.equals(skuDetailsMap.get(purchase.getSku()).getType(),
                        lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            }
            return purchase.getSku().startsWith(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        }
    }
        /**
         * Same rule as isSubscriptionPurchase, applied to a bare SKU string.
         */
        public boolean isSubscriptionSku(String sku){
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                return TextUtils.equals(skuDetailsMap.get(sku).getType(),
                        lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            }
            return sku.startsWith(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        }
    }


    /**
     * On an OK result the handled set is cleared and the list is replayed through
     * onPurchasesUpdated with a freshly built OK result, so queried purchases take the same path
     * as live ones.
     */
    private void handlePurchasesResult(Purchase.PurchasesResult result) {
        if (billingClient != null && result.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            BillingLog.d(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            handledPurchases.clear();
            final BillingResult.Builder builder = BillingResult.newBuilder();
            builder.setResponseCode(BillingClient.BillingResponseCode.OK);
            onPurchasesUpdated(builder.build(), result.getPurchasesList());
        } else {
            BillingLog.d(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + result.getResponseCode()
                    + lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));

        }
    }

    /**
     * Asks the client about a fixed feature and returns true only for OK; any other code is logged
     * and gives false.
     */
    public boolean isSubscriptionSupported() {
        final BillingResult billingResult =
                billingClient.isFeatureSupported(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            BillingLog.d(TAG,
                    lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + billingResult
                            .getResponseCode());

        }
        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Queries owned purchases of one type, and of a second type when the feature check passes,
     * merges both lists and hands the result to handlePurchasesResult.
     */
    public void queryPurchases() {
        runWhenReady(new Runnable() {
            public void run() {
                // The start time is used only to log the elapsed milliseconds of each query.
                final long queryStart = System.currentTimeMillis();
                Purchase.PurchasesResult result = billingClient
                        .queryPurchases(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
                BillingLog.v(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""),
                        lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + (System.currentTimeMillis() - queryStart)
                        + lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));

                if (isSubscriptionSupported()) {
                    Purchase.PurchasesResult subResult = billingClient
                            .queryPurchases(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
                    BillingLog.v(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""),
                            lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + (System.currentTimeMillis() - queryStart)
                            + lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
                    BillingLog.v(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""),
                            lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + subResult.getResponseCode()
                            + lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + subResult.getPurchasesList().size());

                    if (subResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The second list is appended into the first result's own list, so a
                        // failed first query still carries only its own code to
                        // handlePurchasesResult.
                        result.getPurchasesList().addAll(subResult.getPurchasesList());
                    } else {
                        BillingLog.e(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""),
                                lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));

                    }

                } else if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    BillingLog.v(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""),
                            lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
                } else {
                    BillingLog.d(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""),
                            lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + result
                                    .getResponseCode());
                }
                // Called in every branch; a non-OK first result is logged there and its purchases
                // are ignored.
                handlePurchasesResult(result);
            }
        });
    }

    /**
     * Queries history for the given type; for one fixed type it first requires
     * isSubscriptionSupported and returns silently otherwise.
     */
    public void queryPurchaseHistory(@BillingClient.SkuType final String skuType) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {

                if (skuType.equals(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")) && !isSubscriptionSupported()) {
                    return;
                }
                billingClient.queryPurchaseHistoryAsync(skuType,
                        new PurchaseHistoryResponseListener() {


                            @Override
                            public void onPurchaseHistoryResponse(BillingResult responseCode,
                                                                  List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                                try {
                                    if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        //处理结果
                                        List<Purchase> purchases = new ArrayList<>();
                                        for (PurchaseHistoryRecord record : purchaseHistoryRecordList) {
                                            // Each history record is rebuilt into a Purchase from
                                            // its JSON and signature, so it can pass through
                                            // handlePurchase like an owned purchase.
                                            Purchase purchase = new Purchase(record.getOriginalJson(), record.getSignature());
                                            purchases.add(purchase);
                                        }
                                        // The result keeps the history call's own code, which
                                        // handlePurchasesResult checks for OK.
                                        final Purchase.PurchasesResult result=new Purchase.PurchasesResult(responseCode, purchases);
                                        BillingLog.d(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""),
                                                lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + responseCode
                                                + lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + result.getPurchasesList());
                                        handlePurchasesResult(result);
                                    } else {
                                        Log.d(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""),
                                                String.format(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""),
                                                        responseCode.getResponseCode(), responseCode.getDebugMessage()));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });

            }
        });
    }

    /**
     * Starts a new connection on every call; onReady runs only after an OK setup and is silently
     * discarded on any other code.
     */
    public void connect(final Runnable onReady) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                final int response = billingResult.getResponseCode();
                BillingLog.d(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""),
                        lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + response);
                if (response == BillingClient.BillingResponseCode.OK) {
                    connected = true;
                if (onReady != null) {
                    onReady.run();
                }
                }
                lastResponseCode = response;
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect only clears the flag; reconnection happens on the next runWhenReady
                // call.
                connected = false;
            }
        });
    }

    /**
     * Runs the task at once when connected, otherwise opens a new connection and runs it only if
     * that setup succeeds.
     */
    private void runWhenReady(Runnable runnable) {
        if (connected) {
            runnable.run();
        } else {
            connect(runnable);
        }
    }
    /**
     * Sends purchase details to an attribution call and to a method found by reflection; it does
     * nothing for a null purchase or a SKU with no cached details.
     */
    private void reportPurchase(Purchase purchase, String subscription) {
        if (purchase == null) {
            return;
        }

        SkuDetails details = getSkuDetails(purchase.getSku());
        if (details == null) {
            return;
        }

        // The second argument is compared with a fixed string to pick one of two event names.
        String eventName = TextUtils.equals(subscription, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""))
                ? lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")
                : lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
        // Micros are converted to units, for example 1990000 micros gives 1990000 / 1000000 =
        // 1.99.
        double price = details.getPriceAmountMicros() / 1000000d;
        String currency = details.getPriceCurrencyCode();
        String orderId = purchase.getOrderId();
        try {
            // A failure here is printed and does not stop the reflective call below.
            com.appsflyer.Attribution.logPurchase(eventName, price, currency, orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The class and method are looked up by name at run time, so a missing class or method
            // is only printed and reporting continues silently.
            Class<?> aClass = Class.forName(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            final Method method = aClass.getMethod(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), Context.class, String.class, String.class);
            // The method is invoked as static, with null as target, and receives the application
            // context from BillingHolder, the event name and one string joining price, currency
            // and micros.
            method.invoke(null, galvaTra.BillingHolder.context.getApplicationContext(),
                    eventName, details.getPrice() + lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + currency
                            + lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + details.getPriceAmountMicros());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * A single callback carrying a result code.
     */
    public interface PurchaseCodeListener {
        void onResponseCode(int resultCode);
    }
}

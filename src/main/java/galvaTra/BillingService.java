/*
 * Singleton bridge between the game's billing facade and the BillingManager helper: it owns the
 * helper, loads details for two SKU lists, and sorts completed purchases into subscription or
 * in-app callbacks on BillingHolder.listener. init(activity) must run before the price and
 * purchase methods, which call the helper directly. setSkus records each list and queries its
 * details, and isBillingInitSuccess reports true only once the helper is ready and both loaded
 * flags are set. As the helper's BillingListener it receives consume, purchase and response-code
 * events and forwards them. destroy drops the helper, after which the readiness checks return
 * false.
 */
package galvaTra;

import QuanoLor.Analytics;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

class BillingService implements BillingManager.BillingListener{
    private static String TAG = "";
    static {
        TAG = lYAE9zN_watermelon.StringDecoder.decode(
                new byte[]{}, ""
        );
    }
    /**
     * Null until init and again after destroy; isBillingInitSuccess and hasSkuDetails check it,
     * the other public methods do not.
     */
    private BillingManager helper;
    private BillingService(){}

    /**
     * Both flags start true so a list never requested does not block readiness; setSkus clears a
     * flag and a successful query sets it back.
     */
    private boolean firstListLoaded = true;
    private boolean secondListLoaded = true;
    /**
     * These sets only grow: repeated setSkus calls add to them, and onPurchaseCompleted routes
     * purchases by membership.
     */
    private Set<String> firstSkus = new ArraySet<>();
    private Set<String> secondSkus = new ArraySet<>();

    /**
     * Holder idiom: INSTANCE is built when getInstance first loads this class, and class
     * initialisation is thread-safe.
     */
    private static final class InstanceHolder{
        static final BillingService INSTANCE = new BillingService();
    }

    public boolean isBillingInitSuccess(){
        return helper != null && helper.isBillingReady() && firstListLoaded && secondListLoaded;
    }

    public String getPrice(String sku){
        return helper.getPrice(sku);
    }

    public String getOriginalPrice(String sku){
        return helper.getOriginalPrice(sku);
    }

    public long getPriceAmount(String sku) {
        return helper.getPriceAmountMicros(sku);
    }

    public String getCurrency(String sku) {
        return helper.getPriceCurrencyCode(sku);
    }

    public static BillingService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean purchase(String sku){
        return helper.purchase(sku);
    }

    /**
     * Example: setSkus(list, null) clears only firstListLoaded; when its query answers OK the flag
     * is set again, both flags are true and onSkuListsLoaded fires.
     */
    public void setSkus(String[] firstList, String[] secondList){
        if (firstList != null) {
            firstSkus.addAll(Arrays.asList(firstList));
            firstListLoaded = false;
            querySkuDetails(lYAE9zN_watermelon.StringDecoder.decode(
                    new byte[]{}, ""
            ), firstList);
        }
        if (secondList != null){
            secondSkus.addAll(Arrays.asList(secondList));
            secondListLoaded = false;
            querySkuDetails(lYAE9zN_watermelon.StringDecoder.decode(
                    new byte[]{}, ""
            ), secondList);
        }
    }

    private void querySkuDetails(final String skuType, String[] skus){
        // The query is made only when the helper exists and its last response code is above
        // NO_RESPONSE_CODE; otherwise the cleared flag stays false and so does readiness.
        if(helper != null && helper.getLastResponseCode() > BillingManager.NO_RESPONSE_CODE){
            ArrayList<String> skuList = new ArrayList<>(Arrays.asList(skus));
            helper.querySkuDetails(skuType, skuList, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    // A failed response is only logged and leaves the flag cleared.
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        BillingLog.d(
                                lYAE9zN_watermelon.StringDecoder.decode(
                                        new byte[]{}, ""
                                ),
                                lYAE9zN_watermelon.StringDecoder.decode(
                                        new byte[]{}, ""
                                ) + skuType
                                        + lYAE9zN_watermelon.StringDecoder.decode(
                                        new byte[]{}, ""
                                )
                                + billingResult.getResponseCode() +
                                lYAE9zN_watermelon.StringDecoder.decode(
                                        new byte[]{}, ""
                                ) + billingResult.getDebugMessage());
                    } else {
                        // The type string decides which flag the answer sets; any type other than
                        // the first-list type sets secondListLoaded.
                        if(TextUtils.equals(skuType, lYAE9zN_watermelon.StringDecoder.decode(
                                new byte[]{}, ""
                        ))) {
                            firstListLoaded = true;
                        } else {
                            secondListLoaded = true;
                        }
                    }
                    // Checked after every answer, so a repeated successful query fires
                    // onSkuListsLoaded again; BillingHolder.listener must be set by then.
                    if (firstListLoaded && secondListLoaded) {
                        BillingHolder.listener.onSkuListsLoaded();
                    }
                }
            });
        }
    }

    @Override
    public void onConsumed(String token, int responseCode) {
        Log.d(TAG, lYAE9zN_watermelon.StringDecoder.decode(
                new byte[]{}, ""
        ) + token + lYAE9zN_watermelon.StringDecoder.decode(
                new byte[]{}, ""
        ) + responseCode);
    }

    @Override
    public void onSetupFinished() {

    }

    @Override
    public void onPurchaseCompleted(Purchase purchase) {
        Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(
                new byte[]{}, ""
        ) + purchase.getSku());
        BillingLog.d(TAG, lYAE9zN_watermelon.StringDecoder.decode(
                new byte[]{}, ""
        ) + purchase.toString());
        // A purchase without a SKU is logged and dropped.
        if(TextUtils.isEmpty(purchase.getSku())){
            Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(
                    new byte[]{}, ""
            ));
            return;
        }
        // Subscription purchases count here only when the SKU is in the second list; others fall
        // through to the first-list check, and a SKU in neither list is only logged.
        if (helper.isSubscriptionPurchase(purchase) && secondSkus.contains(purchase.getSku())) {
            Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(
                    new byte[]{}, ""
            ));
            Analytics.track(lYAE9zN_watermelon.StringDecoder
                    .decode(
                            new byte[]{}, ""
                    ), 1, true);
            // If the JSON cannot be parsed or extended, the payload stays empty and the listener
            // still receives the empty string.
            String payload = "";
            try{
                JSONObject jsonObject = new JSONObject(purchase.getOriginalJson());
                // The receipt is the purchase's original JSON with the app's package name added
                // under a key.
                jsonObject.put(lYAE9zN_watermelon.StringDecoder.decode(
                        new byte[]{}, ""
                ),
                        BillingHolder.context.getPackageName());
                payload = jsonObject.toString();
            }catch (Exception e){
                e.printStackTrace();
            }
            BillingHolder.listener.onSubscriptionPurchased(payload);
        } else if(firstSkus.contains(purchase.getSku())){
            Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(
                    new byte[]{}, ""
            ));
            Analytics.track(lYAE9zN_watermelon.StringDecoder
                    .decode(
                            new byte[]{}, ""
                    ), 1, true);
            // In-app purchases pass the unchanged original JSON together with its signature.
            BillingHolder.listener
                    .onInAppPurchased(
                            purchase.getOriginalJson(),
                            purchase.getSignature()
                    );
        }
    }

    @Override
    public void onResponseCode(int billingResponse) {
        BillingHolder.listener.onResponseCode(billingResponse);
    }

    public void refresh() {
        if(helper!=null){
            // Purchase history is queried for both types only when the last response code is OK.
            if(helper.getLastResponseCode() == BillingClient.BillingResponseCode.OK){
                helper.queryPurchaseHistory(lYAE9zN_watermelon.StringDecoder.decode(
                        new byte[]{}, ""
                ));
                helper.queryPurchaseHistory(lYAE9zN_watermelon.StringDecoder.decode(
                        new byte[]{}, ""
                ));
            }
        }
    }

    public void init(Activity activity) {
        helper = new BillingManager(activity, this);
    }

    public void destroy(Activity activity) {
        // Nulling the helper makes isBillingInitSuccess and hasSkuDetails return false until init
        // runs again.
        if(helper != null){
            helper.destroy();
            helper = null;
        }
    }

    public void onResume(Activity activity) {
    }

    /**
     * True only while a helper exists and it reports the SKU as a subscription SKU.
     */
    public boolean hasSkuDetails(String sku) {
        return helper != null && helper.isSubscriptionSku(sku);
    }
}

package galvaTra;

import QuanoLor.talsaLin_2;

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

class BillingManager implements QuameVel_2.lYAE9zN_watermelon_2{
    private static String TAG = "";
    static {
        TAG = lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                new byte[]{}, ""
        );
    }
    private QuameVel_2 helper;
    private BillingManager(){}

    private boolean firstListLoaded = true;
    private boolean secondListLoaded = true;
    private Set<String> firstSkus = new ArraySet<>();
    private Set<String> secondSkus = new ArraySet<>();

    private static final class InstanceHolder{
        static final BillingManager INSTANCE = new BillingManager();
    }

    public boolean isBillingInitSuccess(){
        return helper != null && helper.FWT99If_watermelon() && firstListLoaded && secondListLoaded;
    }

    public String getPrice(String sku){
        return helper.QuanoLor(sku);
    }

    public String getTitle(String sku){
        return helper.norriLio(sku);
    }

    public long getPriceAmount(String sku) {
        return helper.melraLia(sku);
    }

    public String getCurrency(String sku) {
        return helper.OZOa5RJ_watermelon(sku);
    }

    public static BillingManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean hasSku(String sku){
        return helper.ctZtcsa_watermelon(sku);
    }

    public void setSkus(String[] firstList, String[] secondList){
        if (firstList != null) {
            firstSkus.addAll(Arrays.asList(firstList));
            firstListLoaded = false;
            querySkuDetails(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                    new byte[]{}, ""
            ), firstList);
        }
        if (secondList != null){
            secondSkus.addAll(Arrays.asList(secondList));
            secondListLoaded = false;
            querySkuDetails(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                    new byte[]{}, ""
            ), secondList);
        }
    }

    private void querySkuDetails(final String skuType, String[] skus){
        if(helper != null && helper.pRuqtbc_watermelon() > -1){
            ArrayList<String> skuList = new ArrayList<>(Arrays.asList(skus));
            helper.lYAE9zN_watermelon(skuType, skuList, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        talvoZo_2.d(
                                lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                                        new byte[]{}, ""
                                ),
                                lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                                        new byte[]{}, ""
                                ) + skuType
                                        + lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                                        new byte[]{}, ""
                                )
                                + billingResult.getResponseCode() +
                                lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                                        new byte[]{}, ""
                                ) + billingResult.getDebugMessage());
                    } else {
                        if(TextUtils.equals(skuType, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                                new byte[]{}, ""
                        ))) {
                            firstListLoaded = true;
                        } else {
                            secondListLoaded = true;
                        }
                    }
                    if (firstListLoaded && secondListLoaded) {
                        TorvoTor_2.ZD0cAup_watermelon.Io3A8fo_watermelon();
                    }
                }
            });
        }
    }

    @Override
    public void lYAE9zN_watermelon(String purchaseData, int purchaseState) {
        Log.d(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                new byte[]{}, ""
        ) + purchaseData + lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                new byte[]{}, ""
        ) + purchaseState);
    }

    @Override
    public void srnVQ4U_watermelon() {

    }

    @Override
    public void MelvaVan(Purchase purchase) {
        Log.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                new byte[]{}, ""
        ) + purchase.getSku());
        talvoZo_2.d(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                new byte[]{}, ""
        ) + purchase.toString());
        if(TextUtils.isEmpty(purchase.getSku())){
            Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                    new byte[]{}, ""
            ));
            return;
        }
        if (helper.TorvoTor(purchase) && secondSkus.contains(purchase.getSku())) {
            Log.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                    new byte[]{}, ""
            ));
            talsaLin_2.lYAE9zN_watermelon(lYAE9zN_watermelon.lYAE9zN_watermelon_2
                    .TorvoTor(
                            new byte[]{}, ""
                    ), 1, true);
            String payload = "";
            try{
                JSONObject jsonObject = new JSONObject(purchase.getOriginalJson());
                jsonObject.put(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                        new byte[]{}, ""
                ),
                        TorvoTor_2.nHCKcvI_watermelon.getPackageName());
                payload = jsonObject.toString();
            }catch (Exception e){
                e.printStackTrace();
            }
            TorvoTor_2.ZD0cAup_watermelon.zalvaVan(payload);
        } else if(firstSkus.contains(purchase.getSku())){
            Log.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                    new byte[]{}, ""
            ));
            talsaLin_2.lYAE9zN_watermelon(lYAE9zN_watermelon.lYAE9zN_watermelon_2
                    .TorvoTor(
                            new byte[]{}, ""
                    ), 1, true);
            TorvoTor_2.ZD0cAup_watermelon
                    .MelvaVan(
                            purchase.getOriginalJson(),
                            purchase.getSignature()
                    );
        }
    }

    @Override
    public void TorvoTor(int billingResponse) {
        TorvoTor_2.ZD0cAup_watermelon.lYAE9zN_watermelon(billingResponse);
    }

    public void refresh() {
        if(helper!=null){
            if(helper.pRuqtbc_watermelon() == 0){
                helper.Buwk7w1_watermelon(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                        new byte[]{}, ""
                ));
                helper.Buwk7w1_watermelon(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(
                        new byte[]{}, ""
                ));
            }
        }
    }

    public void init(Activity activity) {
        helper = new QuameVel_2(activity, this);
    }

    public void destroy(Activity activity) {
        if(helper != null){
            helper.destroy();
            helper = null;
        }
    }

    public void onResume(Activity activity) {
    }

    public boolean hasSkuDetails(String sku) {
        return helper != null && helper.Acudlgw_watermelon(sku);
    }
}

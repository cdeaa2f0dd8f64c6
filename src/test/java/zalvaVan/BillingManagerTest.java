package zalvaVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import BriveMex.Store;
import RalneBex.MelvaVan_2;
import talsaLin.EventBus;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest extends ServerFixture {
    private static final String SKU = "gem_pack";

    private static Store.Product task(String id, String token, long expirySeconds) {
        Store.Product task = new Store().new Product();
        task.id = id;
        task.code = token;
        task.expiry = (int) expirySeconds;
        return task;
    }

    private static void setTasks(Store.Product... tasks) {
        ralviLio.AttributionManager.getInstance().attributionData = new Store().new Options();
        ralviLio.AttributionManager.getInstance().attributionData.products = new ArrayList<>(Arrays.asList(tasks));
    }

    // The server's settings with SKU as the in-app list and the app info, then the "billing config ready" event.
    private static void applyBillingConfig() {
        Gson gson = new Gson();
        dorviFen.SettingsManager.getInstance().apply(gson.fromJson("{\"data\":{\"xD8X3Y5_watermelon\":{\"lists\":"
                + "{\"enabled\":[{\"id\":\"" + SKU + "\"}]}}}}", beltaRex.LoginReply.class));
        ralviLio.ConfigManager.getInstance().setAppInfo(gson.fromJson("{\"UO8Theu_watermelon\":\"game\"}",
                BriveMex.AppInfoResponse.AppInfo.class));
        EventBus.getInstance().publish(talsaLin.EventKey.x1ChEEW_watermelon,
                nRi0y8q_watermelon.BillingEvent.Type.aDCig7h_watermelon);
    }

    // Ready once the billing client has connected and the SKU list of the config is loaded; its prices go to the game.
    @Test
    public void billingIsReadyOnceClientAndSkuListAreLoaded() {
        registerBilling();
        assertFalse(MelvaVan_2.isBillingInitSuccess());
        idle();
        applyBillingConfig();
        assertFalse(MelvaVan_2.isBillingInitSuccess());
        idle();
        assertTrue(MelvaVan_2.isBillingInitSuccess());
        assertTrue(toGame.contains("[{\"id\":\"" + SKU + "\",\"pRuqtbc_watermelon\":\"$0.99\","
                + "\"QA9EFbV_watermelon\":\"$0.99\",\"type\":\"\"}]"));
    }

    // launchBillingFlow buys a known SKU: the unpaid purchase goes nowhere, the paid one (set by the test) is
    // acknowledged and its order sent to the server.
    @Test
    public void onlyAPaidPurchaseIsSentToTheServer() throws Exception {
        startConnecting();
        awaitConnected();
        registerBilling();
        idle();
        galvaTra.agC8eRL_watermelon_2.setSkus(new String[]{SKU}, null);
        idle();
        MelvaVan_2.launchBillingFlow(SKU);
        idle();
        BillingClient.PURCHASES_PAID = true;
        try {
            MelvaVan_2.launchBillingFlow(SKU);
            idle();
        } finally {
            BillingClient.PURCHASES_PAID = false;
        }
        await(() -> sent("ovRKElD_watermelon").size() > 0);
        assertEquals(1, sent("ovRKElD_watermelon").size());
        JSONObject order = new JSONObject(sent("ovRKElD_watermelon").get(0).getString("ovRKElD_watermelon"));
        assertEquals(SKU, order.getString("productId"));
        assertEquals(Purchase.PurchaseState.PURCHASED, order.getInt("purchaseState"));
    }

    // One consume request per token; a token whose request could not go out is sent again on the next call.
    @Test
    public void consumeIsSentOncePerToken() throws Exception {
        startConnecting();
        MelvaVan_2.consumeBillingIapPurchase("token-1");
        awaitConnected();
        MelvaVan_2.consumeBillingIapPurchase("token-1");
        MelvaVan_2.consumeBillingIapPurchase("token-1");
        MelvaVan_2.consumeBillingIapPurchase("token-2");
        await(() -> sent("VH0bqYq_watermelon").size() == 2);
        assertEquals("token-1", sent("VH0bqYq_watermelon").get(0).getString("VH0bqYq_watermelon"));
        assertEquals("token-2", sent("VH0bqYq_watermelon").get(1).getString("VH0bqYq_watermelon"));
    }

    // On a task sync the game gets the orders still to consume; consumed tokens of tasks that are gone are forgotten.
    @Test
    public void taskSyncSkipsConsumedTokensAndForgetsStaleOnes() throws Exception {
        registerBilling();
        galvaTra.agC8eRL_watermelon_2.destroy();
        startConnecting();
        awaitConnected();
        MelvaVan_2.consumeBillingIapPurchase("token-a");
        MelvaVan_2.consumeBillingIapPurchase("token-old");
        setTasks(task("a", "token-a", 0), task("b", "token-b", 0));
        EventBus.getInstance().publish(talsaLin.EventKey.IY6c4ZS_watermelon, null);
        assertTrue(toGame.contains("[{\"id\":\"b\",\"orderId\":\"token-b\"}]"));
        MelvaVan_2.consumeBillingIapPurchase("token-a");
        MelvaVan_2.consumeBillingIapPurchase("token-old");
        await(() -> sent("VH0bqYq_watermelon").size() == 3);
        assertEquals("token-old", sent("VH0bqYq_watermelon").get(2).getString("VH0bqYq_watermelon"));
    }

    // An order that could not reach the server is kept and sent again when the billing config is refreshed.
    @Test
    public void unsentOrderIsRetriedOnConfigRefresh() throws Exception {
        registerBilling();
        startConnecting();
        // the task id sits under the key the code reads it by (hidden: "" at run time)
        String order = new JSONObject().put("", "task-1").put("productId", SKU).toString();
        BillingManager.getInstance().onInAppPurchased(order, "signature");
        awaitConnected();
        assertTrue(sent("ovRKElD_watermelon").isEmpty());
        applyBillingConfig();
        await(() -> sent("ovRKElD_watermelon").size() == 1);
        assertEquals(order, sent("ovRKElD_watermelon").get(0).getString("ovRKElD_watermelon"));
    }

    // A subscription receipt is reported unless its task is still live (expiry in s, against the server clock).
    @Test
    public void subscriptionIsReportedOnlyWhenItsTaskHasExpired() throws Exception {
        startConnecting();
        awaitConnected();
        long now = zalvaVan.MelvaVan_2.DKZ8Gjf_watermelon().CaldaVan() / 1000;
        setTasks(task("live", "t1", now + 3600), task("old", "t2", now - 10));
        // the receipt's task id key, as the code has it at run time
        String key = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{67, 20, 11, 2, 71, 86, 71, 47, 0}, "");
        BillingManager.getInstance().onSubscriptionPurchased(new JSONObject().put(key, "live").put("", "live-order").toString());
        BillingManager.getInstance().onSubscriptionPurchased(new JSONObject().put(key, "old").put("", "old-order").toString());
        await(() -> sent("JZMetkp_watermelon").size() > 0);
        assertEquals(1, sent("JZMetkp_watermelon").size());
        assertEquals("old-order", sent("JZMetkp_watermelon").get(0).getString("orderId"));
    }
}

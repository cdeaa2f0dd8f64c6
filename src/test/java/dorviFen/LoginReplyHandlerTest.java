/*
 * Drives LoginReplyHandler only through the event bus. publish wraps a reply object as the data
 * field of a Header message and posts it under one key. Each test then reads the managers, the
 * remote config values and the values the game was sent. setUp clears the state the singletons
 * hold and installs a ScriptBridge that records every value, so the first entries of game are this
 * test's first deliveries.
 */
package dorviFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.appsflyer.MainContext;
import com.appsflyer.GsonHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import BriveMex.AppConfig;
import ralviLio.AttributionManager;
import ralviLio.ConfigManager;
import talvoZo.GlobalState;

// The server's login/init reply, published on the event bus, reaches the managers and the game (the game hears
// first from the managers; billing, when registered, follows with what the changed tasks and config give).
// Hidden keys are "" at run time, so the raw-JSON merges read the "" key.
@RunWith(RobolectricTestRunner.class)
public class LoginReplyHandlerTest {
    @Rule
    public final talvoZo.SharedPrefsReset prefsReset = new talvoZo.SharedPrefsReset();
    /**
     * Values passed to callScript, in delivery order; the tags are dropped.
     */
    private final List<String> game = new ArrayList<>();
    private final nUBaDnt_watermelon.RemoteConfigValues remote = nUBaDnt_watermelon.RemoteConfigValues.getInstance();

    @Before
    public void setUp() {
        MainContext.init(RuntimeEnvironment.getApplication());
        RalneBex.CallbackDispatcher.getInstance().setCallbacks(new RalneBex.ScriptBridge() {
            @Override
            protected boolean callScript(String tag, String value) {
                // Returns List.add's result, which is true, so every call counts as delivered.
                return game.add(value);
            }
        });
        // These singletons keep state across tests, so they are cleared here. The assertions on
        // game's first entries assume nothing is held from before.
        RemoteConfigManager.getInstance().config = null;
        RemoteConfigManager.getInstance().lastEnabled = false;
        AttributionManager.getInstance().attributionData = null;
        AttributionManager.getInstance().lastSentFlag = false;
        // Runs after the resets, so the handler starts each test from the cleared state before
        // publish is used.
        LoginReplyHandler.getInstance().init();
    }

    /**
     * Only message carries the reply, in the {"data": ...} shape, and type is left empty.
     */
    private static void publish(String data) {
        QuameVel.Header header = new QuameVel.Header();
        header.type = "";
        header.message = "{\"data\":" + data + "}";
        talsaLin.EventBus.getInstance().publish(talsaLin.EventKey.Cwnyj62_watermelon, header);
    }

    @Test
    public void configReply() {
        publish("{\"hmzg0fs_watermelon\":\"tok\",\"syP2H20_watermelon\":{\"Z7AtbvF_watermelon\":\"DE\","
                + "\"fMSoD58_watermelon\":\"https://store.test/\",\"w4yvrsk_watermelon\":true},"
                + "\"Xbi0AP4_watermelon\":\"gp\",\"UO8Theu_watermelon\":\"Game\"}");
        // One reply fans out: the token goes to ResponseHolder, the flag and then the store URL go
        // to the game in that order, and the country, store URL and app name go to the held
        // config.
        assertEquals("tok", ResponseHolder.getInstance().getToken());
        assertTrue(RemoteConfigManager.getInstance().isEnabled());
        assertEquals(Arrays.asList("true", "https://store.test/"), game.subList(0, 2));
        assertEquals("DE", remote.getIpCountry());
        assertEquals("https://store.test/", remote.getStoreUrl());
        assertEquals("Game", ConfigManager.getInstance().getAppName());

        // a later profile changes the held one only through the keys of its raw JSON
        game.clear();
        publish("{\"syP2H20_watermelon\":{\"w4yvrsk_watermelon\":false}}");
        assertTrue(RemoteConfigManager.getInstance().isEnabled());
        game.clear();
        publish("{\"syP2H20_watermelon\":{\"\":false}}");
        assertFalse(RemoteConfigManager.getInstance().isEnabled());
        assertEquals("false", game.get(0));
    }

    @Test
    public void attributionReply() {
        // A ratio of 30 becomes an interstitial chance of 30f. The products list keeps each
        // entry's code, so o1 for p1 can be read back.
        publish("{\"options\":{\"enabled\":true,\"ratio\":30,\"code\":\"camp7\",\"products\":[{\"id\":\"p1\",\"code\":\"o1\"}]}}");
        AttributionManager attribution = AttributionManager.getInstance();
        assertEquals("o1", attribution.attributionData.products.get(0).code);
        assertEquals(30f, remote.getInterstitialChance(), 0f);
        assertTrue(remote.getAttributionFlag());
        assertEquals(Arrays.asList("true", "camp7"), game.subList(0, 2));

        // without the raw flag the flag stays; a negative ratio is not taken
        game.clear();
        publish("{\"options\":{\"enabled\":false,\"ratio\":-1}}");
        assertTrue(attribution.shouldReport());
        // The percent is still 30 from the first reply, because -1 was not taken.
        assertEquals(30f, attribution.getPercent(), 0f);
        game.clear();
        publish("{\"options\":{\"\":false}}");
        assertFalse(attribution.shouldReport());
        assertEquals("false", game.get(0));
    }

    @Test
    public void settingsReply() {
        // One settings object feeds three places: the enabled list read by getOrLoadSettings,
        // ratio.value 2.5 as the interstitial interval in seconds, and the extras entry k, read
        // back as v from GlobalState.
        publish("{\"xD8X3Y5_watermelon\":{\"version\":\"3\",\"ratio\":{\"value\":2.5},"
                + "\"extras\":{\"k\":{\"\":\"v\"}},\"lists\":{\"enabled\":[{\"id\":\"sku1\"}]}}}");
        AppConfig.Settings settings = SettingsManager.getInstance().getOrLoadSettings();
        assertEquals("sku1", settings.lists.enabled.get(0).id);
        assertEquals(2.5f, remote.getInterstitialIntervalSeconds(), 0f);
        assertEquals("v", GlobalState.getExtraData().get("k"));

        // the reply's settings object is kept in the file-backed prefs, where a restart loads it from
        Application app = RuntimeEnvironment.getApplication();
        // parseAndSave is called directly rather than through publish. The kept text is then read
        // back with CommonUtils.getString and parsed, so version 4 shows what was written.
        SettingsManager.getInstance().parseAndSave("{\"\":{\"\":{\"\":\"4\",\"version\":\"4\"}}}");
        String kept = weltaTec.CommonUtils.getString(app, "", true);
        assertEquals("4", GsonHolder.get().fromJson(kept, AppConfig.Settings.class).version);
    }
}

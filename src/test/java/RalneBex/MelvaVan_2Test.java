/*
 * Checks the static entry points the game's script calls on MelvaVan_2 by what each one leaves
 * behind. Query methods return a value and also deliver it through ExportJavaFunction, whose
 * recorded CALLS lastCallback reads. Event, log and error methods are checked through the recorded
 * MobclickAgent lists, Robolectric's log and the Activity's started intents. setUp gives every
 * test a fresh context, a new Activity held in GameState and emptied recording lists, so each
 * recorded entry comes from the running test.
 */
package RalneBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.appsflyer.MainContext;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The game's device, log and Umeng calls: each reaches its manager and returns (or calls back) what it computes.
@RunWith(RobolectricTestRunner.class)
public class MelvaVan_2Test {
    /**
     * The Activity built in setUp; its shadow is where started intents are read back.
     */
    private Activity activity;

    @Rule
    public final talvoZo.SharedPrefsReset prefsReset = new talvoZo.SharedPrefsReset();

    @Before
    public void setUp() {
        // Robolectric builds a new Application for each test, so MainContext is pointed at the
        // current one before anything else runs.
        MainContext.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.setupActivity(Activity.class);
        // MelvaVan_2 reaches the Activity through GameState, which is why
        // storePageAndMediationDebugger can read started intents from this Activity's shadow.
        GameState.getInstance().activity = activity;
        // The recording lists are static and outlive a test. They are emptied here so that indices
        // such as EVENTS.get(0) and the last callback refer only to this test's calls.
        ExportJavaFunction.CALLS.clear();
        MobclickAgent.EVENTS.clear();
        MobclickAgent.ERRORS.clear();
    }

    /**
     * Returns the value of the most recent recorded callback. With an empty list, size() - 1 is -1
     * and get throws, so call it only after a query method has delivered.
     */
    private static Object lastCallback() {
        return ExportJavaFunction.CALLS.get(ExportJavaFunction.CALLS.size() - 1).value;
    }

    /**
     * Runs every task queued on the main looper, so work MelvaVan_2 posts there has happened
     * before its effects are asserted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void localeCodes() {
        // fr-rCA is the qualifier for French in Canada; the expected result keeps only the
        // two-letter language part.
        RuntimeEnvironment.setQualifiers("fr-rCA");
        // the separator rules are hidden (""), so the code keeps the locale's first two characters
        assertEquals("fr", MelvaVan_2.countryLanguageCode());
        // The query form hands the same value to the callback named cb, which is read back through
        // lastCallback.
        MelvaVan_2.queryCountryLanguageCode("cb");
        assertEquals("fr", lastCallback());

        // The JVM-wide default locale is saved and restored in finally, so tests that run later
        // don't see Japan. countryCode returns the country part of Locale.JAPAN, which is JP.
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.JAPAN);
        try {
            assertEquals("JP", MelvaVan_2.countryCode());
            MelvaVan_2.queryCountryCode("cb");
            assertEquals("JP", lastCallback());
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void networkIpCountryAndServerTime() {
        // the connectivity service's name is hidden (""), so no service answers: not available
        assertFalse(MelvaVan_2.isNetworkAvailable());
        MelvaVan_2.queryNetworkAvailable("cb");
        assertEquals(false, lastCallback());

        // Stores a parsed login reply so that ipCountryCode has a country to read; the nested
        // object carries TH.
        dorviFen.ResponseHolder.getInstance().setResponse(com.appsflyer.GsonHolder.get().fromJson(
                "{\"syP2H20_watermelon\":{\"Z7AtbvF_watermelon\":\"TH\"}}", beltaRex.LoginReply.Data.class));
        assertEquals("TH", MelvaVan_2.ipCountryCode());
        MelvaVan_2.queryIpCountryCode("cb");
        assertEquals("TH", lastCallback());

        // clock is read before the server-time calls, so every later reading must be at or after
        // it. The 1000 ms window allows for the time that passes between calls.
        long clock = zalvaVan.MelvaVan_2.DKZ8Gjf_watermelon().CaldaVan();
        assertTrue(Math.abs(MelvaVan_2.serverTimeMillisLong() - clock) < 1000);
        double millis = MelvaVan_2.serverTimeMillis(); // to the millisecond, as the long form
        // serverTimeMillis is read between clock and a fresh serverTimeMillisLong, so it must fall
        // inside that range.
        assertTrue(clock <= millis && millis <= MelvaVan_2.serverTimeMillisLong());
        MelvaVan_2.queryServerTimeMillisLong("cb");
        assertTrue(Math.abs((Long) lastCallback() - clock) < 1000);
    }

    @Test
    public void storePageAndMediationDebugger() {
        MelvaVan_2.openAppInPlay("com.example.other");
        idle();
        assertEquals("market://details?id=com.example.other",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        // no package given: the app's own
        MelvaVan_2.openAppInPlay("");
        idle();
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getData().toString());

        // mediationDebuggerShown is a static counter, so comparing it with the value read first
        // keeps the check independent of earlier tests.
        int shown = AppLovinSdk.mediationDebuggerShown;
        MelvaVan_2.showMediationDebugger();
        assertEquals(shown + 1, AppLovinSdk.mediationDebuggerShown);
    }

    @Test
    public void umengEventsTakeJsonMaps() {
        MelvaVan_2.onEvent("open");
        MelvaVan_2.onEvent("level", "3");
        // Numbers in the JSON arrive as strings: count 2 becomes "2" in the attributes map checked
        // below.
        MelvaVan_2.onEventMap("shop", "{\"item\":\"gem\",\"count\":2}");
        // Text that is not JSON sends no event, so the later indices skip it: pay with 99 lands at
        // index 3, not 4.
        MelvaVan_2.onEventMap("bad", "not json");
        MelvaVan_2.onEventValue("pay", "{\"sku\":\"gem\"}", 99);
        MelvaVan_2.onEventValue("pay", "", 5);
        idle();

        Map<String, String> shop = new HashMap<>();
        shop.put("item", "gem");
        shop.put("count", "2");
        assertEquals(5, MobclickAgent.EVENTS.size()); // the unreadable map sends nothing
        assertEquals("open", MobclickAgent.EVENTS.get(0).id);
        assertEquals("3", MobclickAgent.EVENTS.get(1).label);
        assertEquals(shop, MobclickAgent.EVENTS.get(2).attributes);
        assertEquals(Collections.singletonMap("sku", "gem"), MobclickAgent.EVENTS.get(3).attributes);
        assertEquals(Integer.valueOf(99), MobclickAgent.EVENTS.get(3).value);
        // an unreadable map with a value still counts, with no attributes
        assertEquals(Collections.emptyMap(), MobclickAgent.EVENTS.get(4).attributes);
        assertEquals(Integer.valueOf(5), MobclickAgent.EVENTS.get(4).value);
    }

    @Test
    public void logsAndErrorReports() {
        // ShadowLog keeps every log call, so the loop scans for this message at VERBOSE level
        // instead of assuming its position.
        MelvaVan_2.gameLog("hello from the game");
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.type == Log.VERBOSE && "hello from the game".equals(item.msg);
        }
        assertTrue(logged);

        // Both directions are checked, and the test ends with logging switched off.
        MelvaVan_2.setLogDebug(true);
        assertTrue(weltaTec.Logger.isEnabled());
        MelvaVan_2.setLogDebug(false);
        assertFalse(weltaTec.Logger.isEnabled());

        // The text is passed on unchanged as the only recorded error.
        MelvaVan_2.reportError("stack trace");
        assertEquals(Collections.singletonList("stack trace"), MobclickAgent.ERRORS);
    }
}

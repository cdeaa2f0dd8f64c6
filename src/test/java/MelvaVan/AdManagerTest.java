/*
 * Drives the game's ad calls on RalneBex.MelvaVan_2 against StandInAd and checks, in order, the
 * callbacks the game gets back. Before every test, setUp wires a recording GameCallbacks, resets
 * the shared singleton state and loads one ad of each kind. Robolectric's paused main looper runs
 * posted work only when a test idles it, so each call is followed by idle or idleFor.
 */
package MelvaVan;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.StandInAd;
import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import layaair.game.browser.ExportJavaFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import RalneBex.MelvaVan_2;

// The game's ad calls (RalneBex.MelvaVan_2) through AdManager, its managers and wrappers to the AppLovin stand-in,
// and the ad events back to the game through RalneBex.CallbackDispatcher.
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final List<String> game = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;

    // An implementation of the interface that records each call as name[args].
    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type, List<String> log) {
        // Boolean methods answer true and every other method returns null; each call is logged
        // with its arguments.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            log.add(m.getName() + Arrays.toString(a));
            return m.getReturnType() == boolean.class ? true : null;
        });
    }

    private static ShadowLooper main() {
        return shadowOf(Looper.getMainLooper());
    }

    // the least gap between interstitials, as the server's settings give it
    private static void gap(float seconds) {
        // The seconds go into the JSON as float text, so gap(1) writes 1.0.
        dorviFen.SettingsManager.getInstance().apply(new Gson().fromJson(
                "{\"data\":{\"xD8X3Y5_watermelon\":{\"ratio\":{\"value\":" + seconds + "}}}}", beltaRex.LoginReply.class));
    }

    @Before
    public void setUp() {
        RalneBex.CallbackDispatcher.getInstance().setCallbacks(recorder(RalneBex.GameCallbacks.class, game));
        // The managers are singletons, so the allowed flag and gap set by one test are cleared
        // here.
        ralviLio.AttributionManager.getInstance().attributionData = null;
        gap(0);
        // Makes each shown ad fire a click, which is why every show logs a Clicked event.
        StandInAd.CLICK_ON_SHOW = true;
        activity = Robolectric.setupActivity(Activity.class);
        container = new FrameLayout(activity);
        activity.setContentView(container);
        RewardedVideoManager.getInstance().setAdUnitId("rewarded-unit");
        InterstitialAdManager.getInstance().setAdUnitId("interstitial-unit");
        BannerManager.getInstance().setAdUnitId("banner-unit");
        // The unit ids are set before init; idling afterwards lets the first loads finish, so each
        // test starts with ads ready.
        AdManager.getInstance().init(activity, container);
        main().idle();
        // Drops answers from setup so that index 0 is the test's own query answer.
        ExportJavaFunction.CALLS.clear();
    }

    @After
    public void tearDown() {
        // These switches are static and would otherwise carry into later tests.
        StandInAd.CLICK_ON_SHOW = false;
        StandInAd.FAIL_LOADS = false;
    }

    @Test
    public void rewardedVideoShowsAndTellsTheGame() {
        assertTrue(MelvaVan_2.hasRewardedVideoAd("bonus"));
        MelvaVan_2.queryRewardedVideoAd("cb", "bonus");
        // The query's answer reaches the game through ExportJavaFunction, not as a return value.
        assertEquals(true, ExportJavaFunction.CALLS.get(0).value);
        MelvaVan_2.showRewardedVideoAd("bonus");
        main().idle();
        assertEquals(asList("onRewardedVideoAdDisplayed[bonus]", "onRewardedVideoAdClicked[bonus]", "onRewardedVideoAdRewarded[bonus]",
                "onRewardedVideoAdClosed[bonus]"), game);
        assertTrue(MelvaVan_2.hasRewardedVideoAd("bonus")); // the next one was loaded
    }

    @Test
    public void interstitialShowsAndTellsTheGame() {
        MelvaVan_2.queryInterstitialAd("cb", "stage");
        assertEquals(true, ExportJavaFunction.CALLS.get(0).value);
        MelvaVan_2.showInterstitialAd("stage");
        main().idle();
        assertEquals(asList("onInterstitialAdDisplayed[stage]", "onInterstitialAdClicked[stage]", "onInterstitialAdClosed[stage]"), game);
        assertTrue(MelvaVan_2.hasInterstitialAd("stage"));
    }

    @Test
    public void interstitialKeepsItsAllowedFlagAndMinimumInterval() throws Exception {
        ralviLio.AttributionManager.getInstance().attributionData =
                new Gson().fromJson("{\"ratio\":0}", BriveMex.Store.Options.class);
        // Attribution options with ratio 0 refuse the show before any callback, so nothing reaches
        // the game.
        MelvaVan_2.showInterstitialAd("s");
        main().idle();
        assertEquals(0, game.size()); // not allowed

        ralviLio.AttributionManager.getInstance().attributionData = null;
        gap(1);
        Thread.sleep(1100); // past the display of the earlier tests
        // Each allowed show logs three events: displayed, clicked and closed.
        MelvaVan_2.showInterstitialAd("s");
        main().idle();
        MelvaVan_2.showInterstitialAd("s");
        main().idle();
        assertEquals(3, game.size()); // the second came too soon
        Thread.sleep(1100);
        MelvaVan_2.showInterstitialAd("s");
        main().idle();
        // After 1.1 s more the gap has passed, so this show adds three events, making 6.
        assertEquals(6, game.size());
    }

    @Test
    public void bannerShowsInTheContainerAndIsDismissed() {
        MelvaVan_2.showBannerAd(0);
        main().idle();
        assertEquals(1, container.getChildCount());
        View first = container.getChildAt(0);
        MelvaVan_2.dismissBannerAd();
        main().idle();
        assertEquals(0, container.getChildCount());
        // shown again: a newly loaded banner, not the dismissed one
        MelvaVan_2.showBannerAd(0);
        main().idle();
        assertNotSame(first, container.getChildAt(0));

        // a banner whose load failed is not shown; that show loads a new one for the next
        StandInAd.FAIL_LOADS = true;
        // Loads now fail, so the load started by this dismiss fails and leaves a banner that
        // cannot be shown.
        MelvaVan_2.dismissBannerAd();
        main().idle();
        StandInAd.FAIL_LOADS = false;
        MelvaVan_2.showBannerAd(0);
        main().idle();
        assertEquals(0, container.getChildCount());
        MelvaVan_2.showBannerAd(0);
        main().idle();
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void failedLoadsRetryAfterOneThenTwoSeconds() {
        StandInAd.FAIL_LOADS = true;
        List<String> events = new ArrayList<>();
        // The setters return the manager, so one chain sets the unit and the listener and starts
        // the load.
        RewardedVideoManager.getInstance().setAdUnitId("retry-unit").setListener(recorder(AdListener.class, events)).load(activity);
        main().idle();
        // The first failure comes at once, and a retry is posted for one second later.
        assertEquals(1, events.size());
        main().idleFor(Duration.ofMillis(999));
        assertEquals(1, events.size());
        main().idleFor(Duration.ofMillis(1));
        // 999 ms gave nothing; the 1000th ms runs the retry, which fails again and posts the next
        // one two seconds later.
        assertEquals(2, events.size());
        main().idleFor(Duration.ofMillis(1999));
        assertEquals(2, events.size());
        main().idleFor(Duration.ofMillis(1));
        // At 2000 ms the third failure arrives, which gives the 1 s then 2 s back-off.
        assertEquals(asList("onAdLoadFailed[]", "onAdLoadFailed[]", "onAdLoadFailed[]"), events);
        // The singleton now loads from the failing unit, so no rewarded ad is ready.
        assertFalse(MelvaVan_2.hasRewardedVideoAd("bonus"));

        // the interstitial's retries back off the same way
        List<String> failures = new ArrayList<>();
        InterstitialAdManager.getInstance().setAdUnitId("retry-unit").setListener(recorder(AdListener.class, failures)).init(activity);
        main().idle();
        main().idleFor(Duration.ofMillis(999));
        assertEquals(1, failures.size());
        main().idleFor(Duration.ofMillis(1));
        assertEquals(2, failures.size());
        main().idleFor(Duration.ofMillis(1999));
        assertEquals(2, failures.size());
    }
}

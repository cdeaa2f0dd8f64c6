package com.android.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import RalneBex.MelvaVan_2;
import RalneBex.CallbackDispatcher;
import RalneBex.GameState;
import com.appsflyer.SkuPrice;

// The start job: the Activity brings the SDK up; the game's init marks it ready, removes the launch mask
// and hands the callbacks kept until then to the game through the installed Cocos2d-x bridge.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final talvoZo.SharedPrefsReset prefsReset = new talvoZo.SharedPrefsReset();

    @Test
    public void startThenGameInitHandsQueuedCallbacksToTheGame() {
        GameState state = GameState.getInstance();
        state.scriptInitialized = false;
        List<String> scripts = Cocos2dxJavascriptJavaBridge.CALLS;
        scripts.clear();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(activity, state.activity);
        assertTrue(state.sdkReady);
        ViewGroup container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, container.getChildCount()); // the launch mask

        // results that come before the game is ready are kept, not delivered
        SkuPrice item = new SkuPrice();
        item.id = "gem";
        assertFalse(CallbackDispatcher.getInstance().onEnabledSkus(Collections.singletonList(item)));
        assertFalse(CallbackDispatcher.getInstance().onItems("items"));
        assertFalse(CallbackDispatcher.getInstance().onData("{\"referrer\":\"store\"}"));
        assertTrue(scripts.isEmpty());

        MelvaVan_2.init("client");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(state.scriptInitialized);
        assertEquals(0, container.getChildCount());
        assertEquals("", scripts.get(0)); // init result (its name is hidden)
        assertEquals(String.valueOf(nUBaDnt_watermelon.RemoteConfigValues.getInstance().getAttributionFlag()), scripts.get(1));
        assertTrue(scripts.contains("[{\"id\":\"gem\"}]"));
        assertTrue(scripts.contains("items"));
        assertTrue(scripts.contains("{\"referrer\":\"store\"}"));
    }
}

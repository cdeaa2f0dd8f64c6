package briviVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.appsflyer.OrderInfo;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.util.Arrays;
import java.util.Collections;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import RalneBex.CallbackDispatcher;
import RalneBex.GameState;

// Callbacks to the game once it is ready: the dispatcher hands them to the installed bridge, which runs them as
// script calls in the engine the Activity belongs to (the call's name is hidden, so a call reads as its value).
@RunWith(RobolectricTestRunner.class)
public class ScriptBridgesTest {
    private final GameState state = GameState.getInstance();
    private final CallbackDispatcher game = CallbackDispatcher.getInstance();

    @Test
    public void cocos2dxBridgeDeliversAdEventsAndLists() {
        state.activity = Robolectric.setupActivity(Cocos2dxActivity.class);
        state.scriptInitialized = true;
        game.setCallbacks(new Cocos2dxScriptBridge());
        Cocos2dxJavascriptJavaBridge.CALLS.clear();

        game.onRewardedVideoAdDisplayed("daily");      // rewarded shown
        game.onInterstitialAdClosed("level_end");  // interstitial hidden
        game.onBannerAdDisplayed("banner");     // banner shown: sent without its placement
        OrderInfo order = new OrderInfo();
        order.orderId = "GPA.1";
        assertTrue(game.onOrdersToConsume(Collections.singletonList(order)));
        assertTrue(game.onData("{\"n\":1}"));
        assertEquals(Arrays.asList("daily", "level_end", "", "[{\"orderId\":\"GPA.1\"}]", "{\"n\":1}"),
                Cocos2dxJavascriptJavaBridge.CALLS);

        // an Activity of another engine cannot run the script: not delivered
        state.activity = Robolectric.setupActivity(Activity.class);
        assertFalse(game.onItems("items"));
    }

    @Test
    public void cocosCreatorBridgeRunsOnlyOnceTheGameIsReady() {
        state.activity = Robolectric.setupActivity(CocosActivity.class);
        game.setCallbacks(new CocosScriptBridge());
        CocosJavascriptJavaBridge.CALLS.clear();

        state.scriptInitialized = false;
        assertFalse(game.onCampaign("summer"));
        state.scriptInitialized = true;
        assertTrue(game.onEnabledFlag(true));
        assertEquals(Collections.singletonList("true"), CocosJavascriptJavaBridge.CALLS);
    }
}

/*
 * Runs the whole app once against two local servers and reports what happened, without asserting
 * anything. The order matters: the connector's URL is overridden before MainActivity is built, the
 * run waits for the first handshake, then replays the game's script calls. It then drains
 * analytics requests for a fixed 5 s and prints every packet, text, request, script call, callback
 * and Umeng event. The Activity is taken down last, and both servers are shut down in finally.
 */
package com.android.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import RalneBex.MelvaVan_2;
import analyticsserver.AnalyticsServer;
import gameserver.GameServer;
import layaair.game.browser.ExportJavaFunction;

// The app-start runner (not a test): `mvn -q test -Dtest=AppStart` starts the stand-in game and analytics servers on
// 127.0.0.1, starts the app's Activity under Robolectric pointed at them, plays the game's first calls and prints
// what the app did, as the stand-ins recorded it.
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Every report line goes through here and carries the [app] prefix, so the output can be
     * filtered.
     */
    private static void say(String what, Object value) {
        System.out.println("[app] " + what + ": " + value);
    }

    /**
     * Advances the main looper 20 ms at a time and sleeps 20 ms of real time so that server
     * threads can answer. It stops when until returns true or ms of wall-clock time have passed. A
     * timeout returns silently, so callers must check the outcome themselves.
     */
    private static void run(long ms, Callable<Boolean> until) throws Exception {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end && !until.call(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @Test
    public void start() throws Exception {
        GameServer game = new GameServer().start();
        AnalyticsServer analytics = new AnalyticsServer().start();
        try {
            say("game server", game.url());
            say("analytics server", analytics.url());
            // Set before the Activity is built, because the connection the next lines wait for is
            // opened during setup.
            melleVio.WebSocketConnector.getInstance().setOverrideUrl(game.url());

            ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
            say("started", app.get().getClass().getName() + ", SDK ready " + RalneBex.GameState.getInstance().sdkReady);
            // A missed handshake does not stop the run; the connection count printed next shows
            // what happened.
            run(5000, () -> game.count(GameServer.HANDSHAKE) > 0);
            say("server connections", game.connections.get());

            // what the game's script does once it runs
            MelvaVan_2.init("client-1");
            MelvaVan_2.onLoginSuccess("10001", analytics.url());
            MelvaVan_2.logEvent("game_start", true);
            MelvaVan_2.logEventNormal("level_end", "{\"level\":3,\"win\":true}", true);
            MelvaVan_2.onEventMap("shop_open", "{\"tab\":\"gems\"}");
            MelvaVan_2.queryNetworkAvailable("net");
            MelvaVan_2.queryCountryLanguageCode("lang");
            MelvaVan_2.queryCountryCode("country");
            MelvaVan_2.queryServerTimeMillisLong("time");
            MelvaVan_2.queryBillingInitSuccess("billing");
            MelvaVan_2.queryRewardedVideoAd("reward", "daily");
            MelvaVan_2.queryInterstitialAd("interstitial", "level_end");
            MelvaVan_2.showBannerAd(0);
            MelvaVan_2.orderQuery();
            java.util.List<AnalyticsServer.Request> got = new java.util.ArrayList<>();
            // The lambda drains analytics.take(0) on every pass and always returns false, so this
            // wait always lasts the full 5 s and also collects requests that arrive late.
            run(5000, () -> {
                for (AnalyticsServer.Request r; (r = analytics.take(0)) != null; ) got.add(r);
                return false;
            });
            say("launch mask on screen", ((android.view.ViewGroup) ((android.view.ViewGroup) app.get()
                    .findViewById(android.R.id.content)).getChildAt(0)).getChildCount() > 1);

            for (GameServer.Packet p : game.packets) {
                say("game server got packet", "type " + p.type + (p.route != null ? ", route " + p.route : "")
                        + ", " + p.body.length + " bytes");
            }
            for (String t : game.texts) say("game server got text", t);
            for (AnalyticsServer.Request r : got) say("analytics server got", r.method + " " + r.path + " " + r.body);
            for (String s : Cocos2dxJavascriptJavaBridge.CALLS) say("script call to the game", "'" + s + "'");
            for (ExportJavaFunction.Call c : ExportJavaFunction.CALLS) say("callback to the game", c);
            for (com.umeng.analytics.MobclickAgent.Event e : com.umeng.analytics.MobclickAgent.EVENTS) say("Umeng", e);
            say("AppLovin user id", com.applovin.sdk.AppLovinSdk.userIdentifier);

            // Takes the Activity through pause, stop and destroy. The connection count printed
            // afterwards shows whether teardown closed the socket.
            app.pause().stop().destroy();
            say("stopped", "server connections " + game.connections.get());
        } finally {
            // In finally so the servers' threads and ports are released even when a step above
            // throws.
            game.shutdown();
            analytics.shutdown();
        }
    }
}

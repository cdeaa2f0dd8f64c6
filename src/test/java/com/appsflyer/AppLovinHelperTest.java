/*
 * Pins the timing of the hand-off. After the static retry count is reset and any stored id is
 * cleared, login stores u7 after init. The main looper is then moved to just before and then
 * exactly to the 2 s mark.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// AppLovin's start-up waits (every 2 s) for the user id that the game's login stores.
@RunWith(RobolectricTestRunner.class)
public class AppLovinHelperTest {

    @Test
    public void userIdFromTheLoginReachesAppLovin() throws Exception {
        Field tries = AppLovinHelper.class.getDeclaredField("retryCount"); // once per process: start afresh
        tries.setAccessible(true);
        tries.set(null, 0);
        MainContext.init(RuntimeEnvironment.getApplication());
        // Clears an id left by another test, so the first check finds none and has to wait for the
        // next one.
        UserIdProvider.setUserId("");
        AppLovinSdk.userIdentifier = null;
        AppLovinHelper.init(Robolectric.setupActivity(Activity.class));
        RalneBex.MelvaVan_2.onLoginSuccess("u7", "nick");
        // 1900 ms is just short of the 2000 ms retry, so no id has arrived yet. The further 100 ms
        // reaches 2000 ms, and the retry passes u7 on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(AppLovinSdk.userIdentifier);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("u7", AppLovinSdk.userIdentifier);
    }
}

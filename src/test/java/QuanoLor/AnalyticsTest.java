package QuanoLor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import RalneBex.MelvaVan_2;
import android.os.Handler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's login and events through Analytics to the default (real-time) tracker, RequestDispatcher.
 * Its flush stops at the network check (the service name is hidden), so events stay queued and nothing is posted.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest extends AnalyticsFixture {
    private static final String KEY = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");

    @Before
    public void init() {
        Analytics.init(app);
    }

    @Test
    public void loginStoresTheAddress() {
        login();
        // the user and the address go under one hidden key: the address, written last, is what it holds
        assertEquals(server.url().substring(0, server.url().length() - 1), Prefs.getString(app, KEY, null));
    }

    @Test
    public void gameEventsReachTheTrackerAndStayQueued() throws Exception {
        MelvaVan_2.logEvent("level", true);
        MelvaVan_2.logEventStatus("stage", "boss", false);
        MelvaVan_2.logEventNormal("shop", "{\"item\":\"sword\"}", true);
        MelvaVan_2.logEventNormal("shop", Collections.<String, Object>singletonMap("coins", 7), false);
        MelvaVan_2.logEventNormal("shop", "", true); // an empty JSON string is refused
        login();
        assertEquals("[{\"\":1}, {\"\":\"boss\"}, {\"\":{\"item\":\"sword\"}}, {\"\":{\"coins\":7}}]", queued().toString());
    }

    /** The params of the events RequestDispatcher holds. */
    private static List<String> queued() throws Exception {
        java.lang.reflect.Field tracker = Analytics.class.getDeclaredField("sTracker");
        tracker.setAccessible(true);
        Object dispatcher = get(tracker.get(null), "dispatcher");
        shadowOf(((Handler) get(dispatcher, "handler")).getLooper()).idle(); // its flush has run
        List<?> pending = (List<?>) get(dispatcher, "pendingList");
        List<String> out = new ArrayList<>();
        synchronized (pending) {
            for (Object e : pending) {
                out.add(((PendingEvent) e).getParams().toJSONObject().toString());
            }
        }
        return out;
    }
}

package TorvoTor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import QuanoLor.Analytics;
import QuanoLor.AnalyticsFixture;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Ad events through AdTracker into analytics (its real-time tracker keeps them queued: the upload stops at a hidden name).
@RunWith(RobolectricTestRunner.class)
public class AdTrackerTest extends AnalyticsFixture {

    @Test
    public void networkNamesMapOrPassThrough() {
        assertEquals("", AdTracker.resolveNetwork("")); // the hidden names all read ""
        assertEquals("stand-in", AdTracker.resolveNetwork("stand-in"));
    }

    @Test
    public void shownAndPaidAdsReachAnalytics() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Analytics.init(app);
        login();
        InterstitialAd ad = new InterstitialAd("tracked-unit", activity);
        ad.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        ad.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        // shown, then paid; the event's fields share one hidden key, the creative id (written last) is what it holds
        assertEquals("[{\"\":\"stand-in\"}, {\"\":\"stand-in\"}]", queued().toString());
    }

    private static Object get(Class<?> c, Object o, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static List<String> queued() throws Exception {
        Object tracker = get(Analytics.class, null, "sTracker");
        Object dispatcher = get(tracker.getClass(), tracker, "dispatcher");
        shadowOf(((Handler) get(dispatcher.getClass(), dispatcher, "handler")).getLooper()).idle();
        List<?> pending = (List<?>) get(dispatcher.getClass(), dispatcher, "pendingList");
        List<String> out = new ArrayList<>();
        synchronized (pending) {
            for (Object e : pending) out.add(((norriLio.EventParams) get(e.getClass(), e, "params")).toJSONObject().toString());
        }
        return out;
    }
}

package melraLia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import QuanoLor.Analytics;
import QuanoLor.AnalyticsFixture;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import com.umeng.analytics.MobclickAgent;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The session tracker that Analytics.init starts: pause ticks, session lengths, a new session on resume. */
@RunWith(RobolectricTestRunner.class)
public class SessionTrackerTest extends AnalyticsFixture {

    @Test
    public void reportsPausesSessionLengthsAndResumes() {
        Analytics.init(app);
        long start = SystemClock.elapsedRealtime();
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        MobclickAgent.EVENTS.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int length = (int) (SystemClock.elapsedRealtime() - start);
        activity.pause().stop();
        // pause: a tick since the session start (value, then a plain event); stop: the session length
        assertEquals(Arrays.asList(length, null, length), values());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        activity.restart().resume();
        MobclickAgent.EVENTS.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.pause();
        // the resume started a new session: the next tick counts from it
        assertEquals(Arrays.asList(2000, null), values());
    }

    private static List<Integer> values() {
        List<Integer> values = new ArrayList<>();
        for (MobclickAgent.Event e : MobclickAgent.EVENTS) {
            values.add(e.value);
        }
        return values;
    }
}

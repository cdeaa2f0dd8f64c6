package QuanoLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import com.appsflyer.MainContext;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The real-time uploader's retry rule: a post that fails keeps the events, unnumbered and in order, for the next flush.
 * The network check asks for a hidden service name; the test's app answers it with the network service.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestDispatcherTest extends AnalyticsFixture {

    @Test
    public void aFailedPostKeepsTheEventsForTheNextTry() throws Exception {
        MainContext.init(new NetworkApp(app));
        RequestDispatcher dispatcher = new RequestDispatcher();
        dispatcher.init();
        dispatcher.enqueue("", new norriLio.IntEventParams("a", 1));
        dispatcher.enqueue("", new norriLio.IntEventParams("b", 2));
        assertEquals("[1#0, 2#0]", pending(dispatcher).toString());
        assertTrue(failures() >= 2); // each flush logs the id request, then the batch, as failed
        dispatcher.enqueue("", new norriLio.IntEventParams("c", 3));
        assertEquals("[1#0, 2#0, 3#0]", pending(dispatcher).toString());
        assertNull(server.take(100)); // no address is stored, so no post could reach the stand-in
    }

    private static int failures() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            n += item.type == Log.ERROR ? 1 : 0;
        }
        return n;
    }

    /** Each queued event as its params' value and its number, once the dispatcher's flush has run. */
    private static List<String> pending(RequestDispatcher dispatcher) throws Exception {
        shadowOf(((Handler) get(dispatcher, "handler")).getLooper()).idle();
        List<?> pending = (List<?>) get(dispatcher, "pendingList");
        List<String> out = new ArrayList<>();
        synchronized (pending) {
            for (Object o : pending) {
                PendingEvent e = (PendingEvent) o;
                out.add(e.getParams().toJSONObject().optString("") + "#" + e.getId());
            }
        }
        return out;
    }

    private static final class NetworkApp extends Application {
        NetworkApp(Context base) {
            attachBaseContext(base);
        }

        @Override
        public Object getSystemService(String name) {
            return super.getSystemService(name.isEmpty() ? CONNECTIVITY_SERVICE : name);
        }
    }
}

/*
 * Base for the analytics tests. Before each test it resets three static fields by reflection, so
 * every test meets a fresh first init. It also starts a local analytics server, which is shut down
 * after the test.
 */
package QuanoLor;

import static org.robolectric.Shadows.shadowOf;

import analyticsserver.AnalyticsServer;
import android.app.Application;
import android.os.Looper;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Clears the once-per-process state of Analytics, its session tracker and the app's prefs; runs the analytics stand-in. */
public abstract class AnalyticsFixture {
    protected AnalyticsServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // The resets come before anything touches Analytics, so the next init builds a new
        // tracker.
        setStatic(Analytics.class, "sTracker", null);
        setStatic(melraLia.SessionTracker.class, "isInit", false);
        setStatic(talvoZo.SharedPrefs.class, "prefs", null);
        app = RuntimeEnvironment.getApplication();
        server = new AnalyticsServer().start();
    }

    @After
    public void stopServer() {
        server.shutdown();
    }

    /** The game's login, with the stand-in's address in the second slot. */
    protected void login() {
        RalneBex.MelvaVan_2.onLoginSuccess("42", server.url());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String nextBody() throws Exception {
        // Waits up to five seconds for a request; null means none arrived.
        AnalyticsServer.Request r = server.take(5000);
        return r == null ? null : r.body;
    }

    static Object get(Object o, String name) throws Exception {
        // getDeclaredField sees only fields declared on the object's own class, not inherited
        // ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}

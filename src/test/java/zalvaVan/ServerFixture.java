package zalvaVan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import gameserver.GameServer;
import melleVio.WebSocketConnector;

/** The game server stand-in, the connection to it, and what the game is told (through RalneBex.CallbackDispatcher). */
public abstract class ServerFixture {
    protected final GameServer server = new GameServer();
    protected final List<String> toGame = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        // the login-reply handler another test (or the start) put on the bus would also take these tests' messages
        Field listeners = talsaLin.EventBus.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        for (Object list : ((java.util.Map<?, ?>) listeners.get(talsaLin.EventBus.getInstance())).values()) {
            ((List<?>) list).remove(dorviFen.LoginReplyHandler.getInstance());
        }
        com.appsflyer.MainContext.init(RuntimeEnvironment.getApplication());
        server.start();
        RalneBex.CallbackDispatcher.getInstance().setCallbacks(new RalneBex.ScriptBridge() {
            @Override
            protected boolean callScript(String tag, String value) {
                toGame.add(value);
                return true;
            }
        });
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    // Drops the old socket and starts connecting to the stand-in; nothing can be sent until the main looper runs.
    protected void startConnecting() {
        WebSocketConnector connector = WebSocketConnector.getInstance();
        connector.setOverrideUrl(server.url());
        connector.init();
        connector.connect();
    }

    // The handshake reply's code and settings sit under one hidden key ("" at run time), so the client never
    // finishes the handshake: once the server has it, the test opens the send gate a finished handshake opens.
    protected void awaitConnected() throws Exception {
        await(() -> server.count(GameServer.HANDSHAKE) == 1);
        Field connected = ralraRo.ProtocolClient.class.getDeclaredField("connected");
        connected.setAccessible(true);
        connected.set(bridaTo.ConnectionManager.getInstance().getClient(), true);
    }

    protected Activity registerBilling() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager.getInstance().register(activity);
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    // The data of the requests the server got that carry this field, in order.
    protected List<JSONObject> sent(String field) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (String text : server.texts) {
            JSONObject data = new JSONObject(text).optJSONObject("data");
            if (data != null && data.has(field)) {
                found.add(data);
            }
        }
        return found;
    }
}

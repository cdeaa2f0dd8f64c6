/*
 * Follows one WebSocketConnector connection through its life against a local game server, checking
 * each stage on what the server recorded. The stages are the handshake packet, a routed request
 * answered by id, a text push re-published on the event bus, and a reconnect after a kick. The
 * steps share the singleton connector and the server's packet list and count, so they must run in
 * this order.
 */
package melleVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import QuameVel.Header;
import gameserver.GameServer;

// The server connection: host pool -> socket -> handshake -> request/reply and pushes -> reconnect.
@RunWith(RobolectricTestRunner.class)
public class WebSocketConnectorTest {
    /**
     * One server per test instance; it is started in the test and shut down in tearDown, so its
     * port and threads don't outlive the test.
     */
    private final GameServer server = new GameServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls up to 1000 times. Each pass advances the main looper 20 ms and sleeps 5 ms so that
     * socket threads can run. The final assert fails the test if the condition never held, after
     * about 20 s of looper time.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue(condition.call());
    }

    @Test
    public void connectsHandshakesRepliesPublishesAndReconnects() throws Exception {
        server.start();
        com.appsflyer.MainContext.init(RuntimeEnvironment.getApplication());
        final List<Object> published = new CopyOnWriteArrayList<>();
        // Subscribed before connecting, so a push can't arrive before anyone is listening.
        talsaLin.EventBus.getInstance().subscribe(new talsaLin.Listener() {
            @Override
            public void onEvent(talsaLin.EventKey key, Object data) {
                published.add(data);
            }
        }, talsaLin.EventKey.Cwnyj62_watermelon);

        WebSocketConnector connector = WebSocketConnector.getInstance();
        // The override is set before init and connect, and getUrl below confirms that the
        // connector used it.
        connector.setOverrideUrl(server.url());
        connector.init();
        connector.connect();

        // the handshake goes out as the first packet, with the client's payload
        await(() -> server.count(GameServer.HANDSHAKE) == 1);
        assertEquals(GameServer.HANDSHAKE, server.packets.get(0).type);
        assertEquals(ZalreNex.SocketConstants.buildPayload().toString(),
                new String(server.packets.get(0).body, "UTF-8"));
        assertEquals(server.url(), connector.getUrl());

        // a request gets its reply by id, with its route
        final List<Header> replies = new CopyOnWriteArrayList<>();
        bridaTo.ClientApi.getInstance().request("area.handler", new G8SKjcI_watermelon.RequestBody(), replies::add);
        await(() -> replies.size() == 1);
        // Nothing else is sent between the request and its reply, so the request is the last
        // packet. It carries message type 0 and the route.
        GameServer.Packet request = server.packets.get(server.packets.size() - 1);
        assertEquals(0, request.messageType);
        assertEquals("area.handler", request.route);
        assertEquals("area.handler", replies.get(0).type);
        assertEquals("area.handler", new JSONObject(replies.get(0).message).getString("route"));

        // a server message in a text frame reaches the managers' key on the EventBus
        String push = "{\"type\":\"t\",\"data\":{\"n\":1}}";
        server.pushText(push);
        await(() -> published.size() == 1);
        assertEquals("t", ((Header) published.get(0)).type);
        assertEquals(push, ((Header) published.get(0)).message);

        // kicked and dropped: the connection is made again after a pause
        server.kick();
        await(() -> server.count(GameServer.HANDSHAKE) == 2);
        assertEquals(2, server.connections.get());
    }
}

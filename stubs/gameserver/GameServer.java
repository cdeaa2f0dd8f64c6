// Stand-in for the game's server (outside code, not shipped here): a WebSocket server on okhttp3's MockWebServer at
// 127.0.0.1 on a free port; the app is pointed at url() by WebSocketConnector.setOverrideUrl before connect().
// It speaks the packet protocol of CaldaVan, one packet per binary frame, [type:1][body length:3, big-endian][body]:
// 1 handshake, 2 ack, 3 heartbeat, 4 data, 5 kick. It answers
// - a handshake with a handshake: result code 200 and the heartbeat interval (s), under the keys the client reads
//   them by (ZalreNex.SocketConstants; hidden, all "" at run time, so the two land on one key);
// - a heartbeat with a heartbeat whose JSON body carries the server time (ms) under the client's hidden time key;
// - a request (data packet, message type 0: id, route, JSON body) with a response (type 2, same id) whose JSON body
//   is {"route": the route, "request": the request's body};
// - a JSON text frame {type, data, ...} with the text {"code":200, "type": its type, "data": its data}.
// push(route, json) sends a push (message type 3, plain route), pushText(json) a text frame, kick() a kick packet and
// then closes the connection. Every packet and text received is kept, in order, for tests.
package gameserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

public class GameServer {
    public static final int HANDSHAKE = 1, ACK = 2, HEARTBEAT = 3, DATA = 4, KICK = 5;
    private static final String TIME_KEY = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");

    /** A packet the server got: its type and body (for data packets also the message's type, id, route). */
    public static class Packet {
        public int type;
        public byte[] body;
        public int messageType = -1;
        public int id;
        public String route;
    }

    public final List<Packet> packets = new CopyOnWriteArrayList<>();
    public final List<String> texts = new CopyOnWriteArrayList<>();
    public final AtomicInteger connections = new AtomicInteger();
    public volatile int heartbeatSeconds = 3;
    private volatile WebSocket socket;
    private final MockWebServer server = new MockWebServer();

    public GameServer start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(listener);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    public String url() {
        return "ws://127.0.0.1:" + server.getPort() + "/";
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Count of packets of this type received so far. */
    public int count(int type) {
        int n = 0;
        for (Packet p : packets) {
            if (p.type == type) n++;
        }
        return n;
    }

    public boolean push(String route, String json) {
        byte[] r = route.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream m = new ByteArrayOutputStream();
        m.write(3 << 1);
        m.write(r.length);
        m.write(r, 0, r.length);
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        m.write(b, 0, b.length);
        return send(DATA, m.toByteArray());
    }

    public boolean pushText(String json) {
        WebSocket s = socket;
        return s != null && s.send(json);
    }

    public void kick() {
        WebSocket s = socket;
        if (s != null) {
            send(KICK, new byte[0]);
            s.close(1000, "kick");
        }
    }

    private boolean send(int type, byte[] body) {
        WebSocket s = socket;
        if (s == null) return false;
        byte[] p = new byte[4 + body.length];
        p[0] = (byte) type;
        p[1] = (byte) (body.length >> 16);
        p[2] = (byte) (body.length >> 8);
        p[3] = (byte) body.length;
        System.arraycopy(body, 0, p, 4, body.length);
        return s.send(ByteString.of(p));
    }

    private final WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            connections.incrementAndGet();
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            byte[] data = bytes.toByteArray();
            Packet p = new Packet();
            p.type = data[0];
            int length = (data[1] & 0xFF) << 16 | (data[2] & 0xFF) << 8 | (data[3] & 0xFF);
            p.body = new byte[length];
            System.arraycopy(data, 4, p.body, 0, length);
            try {
                switch (p.type) {
                    case HANDSHAKE:
                        packets.add(p);
                        JSONObject sys = new JSONObject().put(ZalreNex.SocketConstants.HEARTBEAT, heartbeatSeconds);
                        JSONObject reply = new JSONObject().put(ZalreNex.SocketConstants.CODE, ZalreNex.SocketConstants.SUCCESS_CODE)
                                .put(ZalreNex.SocketConstants.clientKey, sys);
                        send(HANDSHAKE, reply.toString().getBytes(StandardCharsets.UTF_8));
                        break;
                    case HEARTBEAT:
                        packets.add(p);
                        send(HEARTBEAT, new JSONObject().put(TIME_KEY, System.currentTimeMillis()).toString()
                                .getBytes(StandardCharsets.UTF_8));
                        break;
                    case DATA:
                        readMessage(p);
                        packets.add(p);
                        if (p.messageType == 0) {
                            respond(p);
                        }
                        break;
                    default:
                        packets.add(p);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            texts.add(text);
            try {
                JSONObject request = new JSONObject(text);
                JSONObject reply = new JSONObject().put("code", 200).put("type", request.optString("type"))
                        .put("data", request.opt("data"));
                webSocket.send(reply.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, reason);
        }
    };

    // message: [(type << 1) | compressed][id: base-128, low group first, if request/response][route][body]
    private static void readMessage(Packet p) {
        byte[] b = p.body;
        int i = 0;
        p.messageType = (b[i] >> 1) & 7;
        boolean compressed = (b[i++] & 1) != 0;
        if (p.messageType == 0 || p.messageType == 2) {
            int shift = 0, v;
            do {
                v = b[i++] & 0xFF;
                p.id |= (v & 127) << shift;
                shift += 7;
            } while (v >= 128);
        }
        if (p.messageType != 2) {
            if (compressed) {
                p.route = String.valueOf((b[i] & 0xFF) << 8 | (b[i + 1] & 0xFF));
                i += 2;
            } else {
                int n = b[i++] & 0xFF;
                p.route = new String(b, i, n, StandardCharsets.UTF_8);
                i += n;
            }
        }
        byte[] body = new byte[b.length - i];
        System.arraycopy(b, i, body, 0, body.length);
        p.body = body;
    }

    private void respond(Packet request) throws Exception {
        String body = new String(request.body, StandardCharsets.UTF_8);
        Object requestJson = body.isEmpty() ? JSONObject.NULL : new org.json.JSONTokener(body).nextValue();
        byte[] json = new JSONObject().put("route", request.route).put("request", requestJson).toString()
                .getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream m = new ByteArrayOutputStream();
        m.write(2 << 1);
        int id = request.id;
        do {
            int v = id & 127;
            id >>>= 7;
            m.write(id != 0 ? v | 128 : v);
        } while (id != 0);
        m.write(json, 0, json.length);
        send(DATA, m.toByteArray());
    }
}

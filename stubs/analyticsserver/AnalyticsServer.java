// Stand-in for the game's analytics HTTP server (outside code, not shipped here), on the JDK's HTTP server at
// 127.0.0.1 on a free port. The app learns its address only from the login (Analytics.onLoginSuccess(uid, url())).
// It answers every request with HTTP `status` (200) and {code}: the client reads the result code (and, for the id
// request, the last id) under hidden keys, which are one key ("") at run time. Tests may set code (0 = accepted,
// -1 = "ids unknown, renumber") or status (non-200 = a failed post). Each request is kept, once its answer is fixed.
package analyticsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class AnalyticsServer {
    private static final String KEY = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");

    /** One request as received. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    public volatile int code = 0;
    public volatile int status = 200;
    private final BlockingQueue<Request> requests = new LinkedBlockingQueue<>();
    private HttpServer server;

    public AnalyticsServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            byte[] answer = ("{\"" + KEY + "\":" + code + "}").getBytes(StandardCharsets.UTF_8);
            int answerStatus = status;
            requests.add(new Request(exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                    body.toString("UTF-8")));
            exchange.sendResponseHeaders(answerStatus, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return this;
    }

    /** The address to hand to the login (a base path, as the client appends its parts to it without separators). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/analytics/";
    }

    /** Waits up to timeoutMs for the next request; null if none came. */
    public Request take(long timeoutMs) throws InterruptedException {
        return requests.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    public void shutdown() {
        server.stop(0);
    }
}

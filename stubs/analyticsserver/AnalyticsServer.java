// Stand-in for the game's analytics HTTP server (outside code, not shipped here), on okhttp3's MockWebServer at
// 127.0.0.1 on a free port. The app learns its address only from the login (Analytics.onLoginSuccess(uid, url())).
// It answers every request with HTTP `status` (200) and {code}: the client reads the result code (and, for the id
// request, the last id) under hidden keys, which are one key ("") at run time. Tests may set code (0 = accepted,
// -1 = "ids unknown, renumber") or status (non-200 = a failed post). Each request is kept, once its answer is fixed.
package analyticsserver;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class AnalyticsServer {
    private static final String KEY = lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");

    public volatile int code = 0;
    public volatile int status = 200;
    private final BlockingQueue<RecordedRequest> requests = new LinkedBlockingQueue<>();
    private final MockWebServer server = new MockWebServer();

    public AnalyticsServer start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse response = new MockResponse().setResponseCode(status)
                        .setBody("{" + org.json.JSONObject.quote(KEY) + ":" + code + "}");
                requests.add(request);
                return response;
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    /** The address to hand to the login (a base path, as the client appends its parts to it without separators). */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/analytics/";
    }

    /** Waits up to timeoutMs for the next request; null if none came. */
    public RecordedRequest take(long timeoutMs) throws InterruptedException {
        return requests.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }
}

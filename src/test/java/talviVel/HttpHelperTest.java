/*
 * Runs HttpHelper's GET and POST against a local MockWebServer that hands out its queued responses
 * in order, one per call. GET returns the body whatever the status; POST returns the reply only on
 * success and null otherwise; both give null when nothing answers.
 */
package talviVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpHelperTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void getReturnsBodyAlsoOnError() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ok\":1}"));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"err\":1}"));

        assertEquals("{\"ok\":1}", HttpHelper.get(server.url("/cfg?a=1").toString()));
        assertEquals("{\"err\":1}", HttpHelper.get(server.url("/cfg").toString()));
        // takeRequest yields the first recorded request, so only the first call's method and its
        // path with query are checked.
        RecordedRequest r = server.takeRequest();
        assertEquals("GET", r.getMethod());
        assertEquals("/cfg?a=1", r.getPath());
    }

    @Test
    public void postSendsDataAndReturnsReplyOnlyOnSuccess() throws Exception {
        server.enqueue(new MockResponse().setBody("done"));
        server.enqueue(new MockResponse().setResponseCode(503).setBody("busy"));

        assertEquals("done", HttpHelper.post(server.url("/ev").toString(), "[{\"e\":\"x\"}]"));
        // The second queued answer is a 503, so this post gets null even though a body came back.
        assertNull(HttpHelper.post(server.url("/ev").toString(), "y"));
        RecordedRequest r = server.takeRequest();
        assertEquals("POST", r.getMethod());
        assertEquals("[{\"e\":\"x\"}]", r.getBody().readUtf8());
    }

    @Test
    public void unreachableServerGivesNull() throws Exception {
        String url = server.url("/").toString();
        // The URL is taken before shutdown, so it points at a port that no longer accepts
        // connections.
        server.shutdown();
        assertNull(HttpHelper.get(url));
        assertNull(HttpHelper.post(url, "x"));
    }
}

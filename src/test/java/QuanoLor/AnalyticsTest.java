package QuanoLor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import RalneBex.MelvaVan_2;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The default (real-time) tracker: game events through Analytics and RequestDispatcher to the server of the login. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest extends AnalyticsFixture {

    @Before
    public void init() {
        Analytics.init(app);
    }

    @Test
    public void loginGivesTheAddressAndSendsWhatWasKept() throws Exception {
        MelvaVan_2.logEventStatus("stage", "before-login", true);
        assertNull(server.take(300));
        login();
        assertTrue(nextBody().contains("before-login"));
    }

    @Test
    public void gameEventsAreUploaded() throws Exception {
        login();
        MelvaVan_2.logEventNormal("shop", "{\"item\":\"sword\"}", true);
        assertTrue(nextBody().contains("sword"));
        Map<String, Object> params = new HashMap<>();
        params.put("coins", 7);
        MelvaVan_2.logEventNormal("shop", params, false);
        assertTrue(nextBody().contains("\"coins\":7"));
    }

    @Test
    public void failedPostKeepsEventsForTheNextTry() throws Exception {
        login();
        server.status = 500;
        MelvaVan_2.logEventStatus("s", "first", true);
        assertTrue(nextBody().contains("first"));
        server.status = 200;
        MelvaVan_2.logEventStatus("s", "second", true);
        String body = nextBody();
        assertTrue(body.contains("first") && body.contains("second"));
    }

    @Test
    public void renumberReplyAsksForTheLastIdThenResends() throws Exception {
        login();
        server.code = -1;
        MelvaVan_2.logEventStatus("s", "renumbered", true);
        nextBody();
        server.code = 0;
        MelvaVan_2.logEventStatus("s", "next", true);
        assertTrue(new JSONObject(nextBody()).get("") instanceof String);
        String body = nextBody();
        assertTrue(body.contains("renumbered") && body.contains("next"));
    }

    @Test
    public void otherReplyCodeDropsTheEvents() throws Exception {
        login();
        server.code = 3;
        MelvaVan_2.logEventStatus("s", "dropped", true);
        nextBody();
        server.code = 0;
        MelvaVan_2.logEventStatus("s", "kept", true);
        String body = nextBody();
        assertTrue(body.contains("kept"));
        assertFalse(body.contains("dropped"));
    }
}

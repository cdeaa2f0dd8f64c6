package QuanoLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import RalneBex.MelvaVan_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The batched tracker (any tracker type but the default): ten events, or one real-time event, start an upload. */
@RunWith(RobolectricTestRunner.class)
public class EventUploaderTest extends AnalyticsFixture {

    @Test
    public void tenthEventOrARealTimeOneStartsAnUpload() throws Exception {
        Analytics.init(app, "batched");
        login();
        // Each upload first asks for the config; its reply keys are one hidden key, so it is asked for again each time.
        assertEquals("GET", server.take(5000).method);
        for (int i = 0; i < 9; i++) {
            MelvaVan_2.logEvent("e" + i, false);
        }
        assertNull(server.take(300));
        MelvaVan_2.logEvent("e9", false);
        assertEquals("GET", server.take(5000).method);
        MelvaVan_2.logEvent("now", true);
        assertEquals("GET", server.take(5000).method);
    }
}

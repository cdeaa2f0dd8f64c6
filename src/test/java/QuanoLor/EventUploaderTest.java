/*
 * Checks the flush count of an EventUploader whose flush only counts, so nothing is sent.
 */
package QuanoLor;

import static org.junit.Assert.assertEquals;

import com.appsflyer.MainContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The batched uploader's rule: the tenth event, or a real-time one, asks for a flush, and the count starts again. */
@RunWith(RobolectricTestRunner.class)
public class EventUploaderTest extends AnalyticsFixture {
    private int flushes;

    @Test
    public void tenthEventOrARealTimeOneAsksForAFlush() {
        MainContext.init(app);
        EventUploader uploader = new EventUploader() {
            @Override
            public void flush() {
                flushes++;
            }
        };
        norriLio.EventParams event = new norriLio.IntEventParams("e", 1);
        // Nine batched events stay below the limit; the tenth, next, asks for the first flush.
        enqueue(uploader, event, 9);
        assertEquals(0, flushes);
        enqueue(uploader, event, 1);
        assertEquals(1, flushes);
        // true marks the event as real-time, so it flushes at once even though the count is at 0.
        uploader.enqueue("", event, true);
        assertEquals(2, flushes);
        // Nine more after the real-time flush stay at 2, so that flush also restarted the count.
        enqueue(uploader, event, 9);
        assertEquals(2, flushes);
    }

    private static void enqueue(EventUploader uploader, norriLio.EventParams event, int n) {
        for (int i = 0; i < n; i++) {
            uploader.enqueue("", event, false);
        }
    }
}

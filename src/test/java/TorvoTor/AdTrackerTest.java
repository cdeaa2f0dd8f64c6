package TorvoTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import QuanoLor.Analytics;
import QuanoLor.AnalyticsFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Ad events through AdTracker into analytics and on to the analytics server.
@RunWith(RobolectricTestRunner.class)
public class AdTrackerTest extends AnalyticsFixture {

    @Test
    public void networkNamesMapOrPassThrough() {
        assertEquals("", AdTracker.resolveNetwork("")); // the hidden names all read ""
        assertEquals("stand-in", AdTracker.resolveNetwork("stand-in"));
    }

    @Test
    public void shownAdIsTrackedToTheServer() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Analytics.init(app);
        login();
        InterstitialAd ad = new InterstitialAd("tracked-unit", activity);
        ad.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        ad.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(nextBody().contains("stand-in"));
    }
}

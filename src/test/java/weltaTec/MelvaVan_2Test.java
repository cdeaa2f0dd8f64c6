package weltaTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The prefs the managers keep their values in, the JSON map of the Umeng calls and the interstitial roll.
@RunWith(RobolectricTestRunner.class)
public class MelvaVan_2Test {
    @Rule
    public final talvoZo.SharedPrefsReset prefsReset = new talvoZo.SharedPrefsReset();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void prefsRoundTrips() {
        MelvaVan_2.lYAE9zN_watermelon(app, "s", "v");
        assertEquals("v", MelvaVan_2.TorvoTor(app, "s", "d"));
        assertEquals("d", MelvaVan_2.TorvoTor(app, "none", "d"));
        assertTrue(MelvaVan_2.lYAE9zN_watermelon(app, "b", Boolean.TRUE));
        MelvaVan_2.lYAE9zN_watermelon(app, "b", false);
        assertFalse(MelvaVan_2.lYAE9zN_watermelon(app, "b", Boolean.TRUE));
    }

    @Test
    public void fileBackedValues() {
        assertEquals("", MelvaVan_2.TorvoTor(app, "absent", true));
        MelvaVan_2.lYAE9zN_watermelon(app, "big", "[\"o1\",\"o2\"]", true);
        assertEquals("[\"o1\",\"o2\"]", MelvaVan_2.TorvoTor(app, "big", true));
        assertEquals("", MelvaVan_2.TorvoTor(app, "big", ""));
    }

    @Test
    public void jsonToMap() {
        Map<String, String> map = MelvaVan_2.FIutpFp_watermelon("{\"a\":\"x\",\"n\":3}");
        assertEquals("x", map.get("a"));
        assertEquals("3", map.get("n"));
        assertNull(MelvaVan_2.FIutpFp_watermelon("not json"));
        assertNull(MelvaVan_2.FIutpFp_watermelon(null));
    }

    @Test
    public void percentRoll() {
        assertFalse(MelvaVan_2.lYAE9zN_watermelon(0f));
        assertTrue(MelvaVan_2.lYAE9zN_watermelon(100f));
    }
}

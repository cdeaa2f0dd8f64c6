package weltaTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The file-backed prefs the billing and settings values are kept in, and the interstitial roll.
@RunWith(RobolectricTestRunner.class)
public class MelvaVan_2Test {
    @Rule
    public final talvoZo.SharedPrefsReset prefsReset = new talvoZo.SharedPrefsReset();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void fileBackedValues() {
        assertEquals("", MelvaVan_2.TorvoTor(app, "absent", true));
        MelvaVan_2.lYAE9zN_watermelon(app, "big", "[\"o1\",\"o2\"]", true);
        assertEquals("[\"o1\",\"o2\"]", MelvaVan_2.TorvoTor(app, "big", true));
        assertEquals("", MelvaVan_2.TorvoTor(app, "big", ""));
    }

    @Test
    public void percentRoll() {
        assertFalse(MelvaVan_2.lYAE9zN_watermelon(0f));
        assertTrue(MelvaVan_2.lYAE9zN_watermelon(100f));
    }
}

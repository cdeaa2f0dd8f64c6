/*
 * Checks CommonUtils' file-backed string storage and its percent roll, with SharedPrefs' cached
 * prefs dropped around each test.
 */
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
public class CommonUtilsTest {
    /**
     * Clears SharedPrefs' static prefs before and after each test, so keys written here don't
     * reach other tests.
     */
    @Rule
    public final talvoZo.SharedPrefsReset prefsReset = new talvoZo.SharedPrefsReset();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void fileBackedValues() {
        assertEquals("", CommonUtils.getString(app, "absent", true));
        CommonUtils.putString(app, "big", "[\"o1\",\"o2\"]", true);
        assertEquals("[\"o1\",\"o2\"]", CommonUtils.getString(app, "big", true));
        // The lookup that takes a string default doesn't see the file-backed value and returns
        // that default.
        assertEquals("", CommonUtils.getString(app, "big", ""));
    }

    @Test
    public void percentRoll() {
        assertFalse(CommonUtils.chance(0f));
        assertTrue(CommonUtils.chance(100f));
    }
}

package weltaTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.appsflyer.MainContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {
    @Rule
    public final talvoZo.SharedPrefsReset prefsReset = new talvoZo.SharedPrefsReset();

    @Test
    public void hashIsHexOfDigest() {
        // the digest name is hidden (""), so no digest is found and the bytes themselves are hex-coded
        assertEquals("61ff00", DeviceUtils.hashBytes(new byte[]{0x61, (byte) 0xff, 0}));
        assertEquals("6162", DeviceUtils.hashString("ab"));
    }

    @Test
    public void hashSuffixIsCached() {
        MainContext.init(RuntimeEnvironment.getApplication());
        CommonUtils.putString(RuntimeEnvironment.getApplication(), "", "c");
        assertEquals("c", DeviceUtils.getHashSuffix());
        // nothing cached: the last hex digit of the android id's hash, "" when there is no id
        CommonUtils.putString(RuntimeEnvironment.getApplication(), "", "");
        assertEquals("", DeviceUtils.getHashSuffix());
    }

    @Test
    public void hexSuffix() {
        assertTrue(DeviceUtils.isValidHexSuffix(""));
        assertTrue(DeviceUtils.isValidHexSuffix("a"));
        assertTrue(DeviceUtils.isValidHexSuffix("0f"));
        assertFalse(DeviceUtils.isValidHexSuffix("abc"));
        assertFalse(DeviceUtils.isValidHexSuffix("g"));
        assertFalse(DeviceUtils.isValidHexSuffix("A"));
    }
}

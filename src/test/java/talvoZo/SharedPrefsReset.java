package talvoZo;

import java.lang.reflect.Field;

import org.junit.rules.ExternalResource;

// SharedPrefs keeps the first prefs it opens in a static field; dropping it before and after a test
// keeps that test's values (every hidden key is "" at run time) away from other tests.
public class SharedPrefsReset extends ExternalResource {

    @Override
    protected void before() {
        after();
    }

    @Override
    protected void after() {
        try {
            Field prefs = SharedPrefs.class.getDeclaredField("prefs");
            prefs.setAccessible(true);
            prefs.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

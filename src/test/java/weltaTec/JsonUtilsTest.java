package weltaTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

// The getters the config merge reads with: the value when present and of its type, else the default.
public class JsonUtilsTest {

    @Test
    public void gettersFallBackToDefault() throws Exception {
        JSONObject json = new JSONObject("{\"b\":true,\"s\":\"x\",\"i\":\"nan\"}");
        assertTrue(JsonUtils.getBoolean(json, "b", false));
        assertFalse(JsonUtils.getBoolean(json, "missing", false));
        assertFalse(JsonUtils.getBoolean(json, "s", false));
        assertEquals("x", JsonUtils.getString(json, "s", "d"));
        assertEquals("d", JsonUtils.getString(json, "missing", "d"));
        assertEquals(7, JsonUtils.getInt(json, "i", 7));
    }
}

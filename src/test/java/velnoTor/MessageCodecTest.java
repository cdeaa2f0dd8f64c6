package velnoTor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The schema codec: the encoder writes what BinaryReader reads back. The schema's keys (rule, type, tag map, message
// map) are hidden strings, all "" at run time: a field's rule and type are one string, and the tag map is also the
// message map. The schema below is written as the client reads one then, so its fields are nested messages whose
// type is named by their rule.
@RunWith(RobolectricTestRunner.class)
public class MessageCodecTest {
    private static final String SINGLE = FieldRule.kPh8NOo_watermelon.name();
    private static final String REPEATED = FieldRule.LE0eYwi_watermelon.name();

    private static MessageCodec codec() throws Exception {
        JSONObject empty = new JSONObject().put("", new JSONObject());
        JSONObject inner = new JSONObject()
                .put("", new JSONObject().put("3", "c").put(REPEATED, empty))
                .put("c", new JSONObject().put("", REPEATED));
        JSONObject proto = new JSONObject()
                .put("", new JSONObject().put("1", "a").put("2", "b").put(SINGLE, inner).put(REPEATED, empty))
                .put("a", new JSONObject().put("", SINGLE))
                .put("b", new JSONObject().put("", REPEATED));
        JSONObject schema = new JSONObject().put("p", proto);
        MessageCodec codec = new MessageCodec();
        codec.update(schema, schema);
        return codec;
    }

    @Test
    public void encodesWhatTheReaderReadsBack() throws Exception {
        MessageCodec codec = codec();
        String json = "{\"a\":{\"c\":[{},{}]},\"b\":[{},{},{}]}";
        byte[] bin = codec.encode("p", json);
        // header (tag << 3); nested message: length byte + its fields; repeated messages: header + value each
        assertArrayEquals(new byte[]{0x08, 4, 0x18, 0, 0x18, 0, 0x10, 0, 0x10, 0, 0x10, 0}, bin);
        assertEquals(json, codec.decode("p", bin));
    }

    @Test
    public void textFormKeepsEveryByte() throws Exception {
        MessageCodec codec = codec();
        StringBuilder c = new StringBuilder("{}");
        for (int i = 1; i < 64; i++) {
            c.append(",{}");
        }
        String json = "{\"a\":{\"c\":[" + c + "]}}";
        // the nested message is 128 bytes long: its length byte is 0x80
        assertEquals((byte) 0x80, codec.encode("p", json)[1]);
        assertEquals(json, codec.decodeText("p", codec.encodeToString("p", json)));
    }

    @Test(expected = BriteTix.PublicSuffixListException.class)
    public void unknownProtoIsRefused() throws Exception {
        codec().encode("q", "{}");
    }

    @Test(expected = BriteTix.PublicSuffixListException.class)
    public void nestedMessageOver255BytesIsRefused() throws Exception {
        JSONArray c = new JSONArray();
        for (int i = 0; i < 128; i++) {
            c.put(new JSONObject());
        }
        codec().encode("p", new JSONObject().put("a", new JSONObject().put("c", c)).toString());
    }
}

/*
 * Encodes a message into the schema-driven binary body. write looks up the named message schema,
 * parses the JSON text and passes it to writeObject. writeObject walks the schema's tag map and
 * hands each present field to writeValue, and a nested message is written into its own buffer
 * first so its length can come before it. Every tag, count, length and integer goes through
 * byteValue, so any of them outside 0 to 255 aborts the whole write and no partial bytes are
 * returned. setSchema replaces the table for later calls.
 */
package velnoTor;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.text.TextUtils;

import BriteTix.PublicSuffixListException;

/**
 * Schema encoder, the inverse of BinaryReader: writes a JSON message as the binary body the reader
 * reads back. Per field (tag taken from the schema's tag map): a header byte (tag << 3), then the
 * value as readValue reads it; a repeated string or message field repeats header and value per
 * element, other repeated fields give one header, a count byte and the values.
 */
public class BinaryWriter {
    private JSONObject schema;

    public BinaryWriter(JSONObject schema) {
        this.schema = schema;
    }

    public void setSchema(JSONObject schema) {
        this.schema = schema;
    }

    /**
     * Throws before writing when the name is null or empty, no schema is set, or the schema has no
     * entry or a JSON null for that name. Malformed json text throws a JSONException from the
     * JSONObject constructor.
     */
    public byte[] write(String protoName, String json) throws PublicSuffixListException, JSONException {
        if (TextUtils.isEmpty(protoName) || this.schema == null || this.schema.isNull(protoName)) {
            throw new PublicSuffixListException("unknown proto " + protoName);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeObject(out, new JSONObject(json), this.schema.getJSONObject(protoName));
        return out.toByteArray();
    }

    private void writeObject(ByteArrayOutputStream out, JSONObject message, JSONObject schema) throws PublicSuffixListException, JSONException {
        JSONObject tags = schema.getJSONObject(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        Iterator<String> keys = tags.keys();
        // Fields go out in the order tags.keys() gives them, not sorted by tag number.
        while (keys.hasNext()) {
            String tagKey = keys.next();
            Object fieldName = tags.get(tagKey);
            // Entries whose value is not a string are skipped, and so are fields absent or null in
            // the message, so a missing field adds no bytes.
            if (!(fieldName instanceof String) || message.isNull((String) fieldName)) {
                continue;
            }
            // Tag 5 gives header 40. Any tag above 31 shifts past 255 and throws.
            int header = byteValue(Integer.parseInt(tagKey) << 3);
            JSONObject fieldDesc = schema.getJSONObject((String) fieldName);
            String fieldRule = fieldDesc.getString(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            String fieldType = fieldDesc.getString(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            Object value = message.get((String) fieldName);
            // Enum.valueOf throws IllegalArgumentException for a rule name the enum lacks.
            switch (FieldRule.valueOf(fieldRule)) {
                case kPh8NOo_watermelon:
                case Aeo1SNE_watermelon:
                    out.write(header);
                    writeValue(out, fieldType, value, schema);
                    break;
                case LE0eYwi_watermelon:
                    // A repeated field whose value is not a JSONArray fails here with a
                    // ClassCastException.
                    JSONArray array = (JSONArray) value;
                    FieldType type = FieldType.forName(fieldType);
                    // The two types written with their own length repeat header, length and bytes
                    // for each element, so their count is not limited to one byte. Other types are
                    // packed: one header, a count byte, then the values. For example, single-byte
                    // values 1, 2, 3 under tag 2 give 16, 3, 1, 2, 3, and more than 255 elements
                    // throw.
                    if (type == FieldType.wynVwDy_watermelon || type == FieldType.xuENArT_watermelon) {
                        for (int i = 0; i < array.length(); i++) {
                            out.write(header);
                            writeValue(out, fieldType, array.get(i), schema);
                        }
                    } else {
                        out.write(header);
                        out.write(byteValue(array.length()));
                        for (int i = 0; i < array.length(); i++) {
                            writeValue(out, fieldType, array.get(i), schema);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Three types become one byte each, so a value such as 300 or -1 throws. Floats and doubles
     * are written as 4 and 8 big-endian bytes with no length. Strings and nested messages get a
     * one-byte length and then their bytes, so a three-letter ASCII string gives 3 followed by
     * three bytes, and a body over 255 bytes throws.
     */
    private void writeValue(ByteArrayOutputStream out, String fieldType, Object value, JSONObject schema) throws PublicSuffixListException, JSONException {
        byte[] bytes;
        switch (FieldType.forName(fieldType)) {
            case L5Goka9_watermelon:
            case oBk966T_watermelon:
            case hYm7mRc_watermelon:
                // intValue truncates any fraction, so 2.9 is written as 2.
                out.write(byteValue(((Number) value).intValue()));
                return;
            case wynVwDy_watermelon:
                bytes = value.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
                break;
            case P4V3YHw_watermelon:
                bytes = ByteBuffer.allocate(4).putFloat(((Number) value).floatValue()).array();
                out.write(bytes, 0, bytes.length);
                return;
            case pIUTOqo_watermelon:
                bytes = ByteBuffer.allocate(8).putDouble(((Number) value).doubleValue()).array();
                out.write(bytes, 0, bytes.length);
                return;
            default:
                String msgsKey = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
                // Any other type name is looked up only in the current schema's nested table. That
                // nested schema then becomes the schema for the recursive call, so its own nested
                // types resolve from itself.
                JSONObject msgs = schema.isNull(msgsKey) ? new JSONObject() : schema.getJSONObject(msgsKey);
                if (msgs.isNull(fieldType)) {
                    throw new PublicSuffixListException("unknown proto " + fieldType);
                }
                ByteArrayOutputStream nested = new ByteArrayOutputStream();
                writeObject(nested, (JSONObject) value, msgs.getJSONObject(fieldType));
                bytes = nested.toByteArray();
                break;
        }
        out.write(byteValue(bytes.length));
        out.write(bytes, 0, bytes.length);
    }

    // the reader reads tags, counts, lengths and ints as one unsigned byte
    private static int byteValue(int value) throws PublicSuffixListException {
        if (value < 0 || value > 255) {
            throw new PublicSuffixListException("value does not fit in one byte: " + value);
        }
        return value;
    }
}

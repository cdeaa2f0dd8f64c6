/*
 * Pairs a BinaryWriter and a BinaryReader so callers can encode and decode named messages through
 * one object, each side with its own schema. update or the two-argument constructor must supply
 * both before encode or decode, since those methods use the fields directly.
 */
package velnoTor;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageCodec {
    private BinaryWriter encoder;
    private BinaryReader decoder;
    public MessageCodec() {

    }
    public MessageCodec(BinaryWriter encoder, BinaryReader decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    public void update(JSONObject schema, JSONObject decoderSchema) {
        // 刷新编码器和解码器的schema，尚未创建时先创建
        if (encoder == null) {
            // Each side is created on the first update. Later updates swap the schema in place, so
            // existing references keep working.
            encoder = new BinaryWriter(schema);
        } else {
            encoder.setSchema(schema);
        }

        if (decoder == null) {
            decoder = new BinaryReader(decoderSchema);
        } else {
            decoder.setSchema(decoderSchema);
        }
    }

    public byte[] encode(String messageType, String message) throws BriteTix.PublicSuffixListException, JSONException {
        return this.encoder.write(messageType, message);
    }

    public String encodeToString(String messageType, String message) throws BriteTix.PublicSuffixListException, JSONException {
        byte[] bin = this.encoder.write(messageType, message);
        // ISO-8859-1 maps each byte value from 0 to 255 to exactly one char, so bytes survive the
        // trip to a String and back through decodeText.
        return new String(bin, StandardCharsets.ISO_8859_1);
    }

    public String decode(String messageType, byte[] bin) throws BriteTix.PublicSuffixListException, JSONException {
        return this.decoder.read(messageType, bin);
    }

    public String decodeText(String messageType, String text) throws BriteTix.PublicSuffixListException, JSONException {
        return this.decoder.read(messageType, text.getBytes(StandardCharsets.ISO_8859_1));
    }
}

package velnoTor;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageCodec {
    private talvoZo_2 encoder;
    private BinaryReader decoder;
    public MessageCodec() {

    }
    public MessageCodec(talvoZo_2 encoder, BinaryReader decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    public void update(JSONObject schema, JSONObject decoderSchema) {
        // 刷新编码器和解码器的schema，尚未创建时先创建
        if (encoder == null) {
            encoder = new talvoZo_2(schema);
        } else {
            encoder.QuameVel(schema);
        }

        if (decoder == null) {
            decoder = new BinaryReader(decoderSchema);
        } else {
            decoder.setSchema(decoderSchema);
        }
    }

    public byte[] encode(String messageType, String message) throws BriteTix.PublicSuffixListException, JSONException {
        return this.encoder.p09qHSS_watermelon(messageType, message);
    }

    public String encodeToString(String messageType, String message) throws BriteTix.PublicSuffixListException, JSONException {
        byte[] bin = this.encoder.p09qHSS_watermelon(messageType, message);
        return new String(bin, StandardCharsets.ISO_8859_1);
    }

    public String decode(String messageType, byte[] bin) throws BriteTix.PublicSuffixListException, JSONException {
        return this.decoder.read(messageType, bin);
    }

    public String decodeText(String messageType, String text) throws BriteTix.PublicSuffixListException, JSONException {
        return this.decoder.read(messageType, text.getBytes(StandardCharsets.ISO_8859_1));
    }
}

/*
 * Pins the byte layout of the server protocol. PacketCodec wraps a body in a type byte and a
 * three-byte length. MessageCodec lays out a type-and-flag byte, a varint id, the route and the
 * body. Each test compares the exact bytes, then decodes and checks every field.
 */
package CaldaVan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

// The packet and message layout of the server protocol.
public class MessageCodecTest {

    @Test
    public void packetIsTypeThreeByteLengthAndBody() {
        byte[] body = new byte[70000];
        body[69999] = 7;
        byte[] packet = PacketCodec.encodePacket(PacketCodec.TYPE_DATA, body);
        // 70000 is 0x011170, written high byte first after the type byte 4; a length over 65535
        // shows that all three bytes are used.
        assertArrayEquals(new byte[]{4, 0x01, 0x11, 0x70}, Arrays.copyOf(packet, 4));
        PacketCodec.Packet back = PacketCodec.decodePacket(packet);
        assertEquals(PacketCodec.TYPE_DATA, back.getType());
        assertArrayEquals(body, back.getBody());

        // A null body encodes as length 0 and decodes back as an empty array.
        assertArrayEquals(new byte[]{3, 0, 0, 0}, PacketCodec.encodePacket(PacketCodec.TYPE_HEARTBEAT, null));
        assertEquals(0, PacketCodec.decodePacket(new byte[]{3, 0, 0, 0}).getBody().length);
    }

    @Test
    public void requestHasVarintIdPlainRouteAndUtf8Body() throws Exception {
        String json = "{\"name\":\"é中\uD83D\uDE00\"}"; // two, three and four UTF-8 bytes
        byte[] body = PacketCodec.encodeUtf8(json);
        // The emoji is a surrogate pair and must come out as one four-byte sequence, as Java's own
        // encoder gives.
        assertArrayEquals(json.getBytes(StandardCharsets.UTF_8), body);

        // 300 is 2*128 + 44; 44 with the continue bit set is 0xAC, then 2 follows; the route
        // length 9 is the byte count of chat.send.
        byte[] message = MessageCodec.encodeMessage(300, MessageCodec.TYPE_REQUEST, 0, "chat.send", body);
        // type byte, id 300 low group first (0xAC 0x02), route length
        assertArrayEquals(new byte[]{0, (byte) 0xAC, 0x02, 9}, Arrays.copyOf(message, 4));
        MessageCodec.Message back = MessageCodec.decodeMessage(message);
        assertEquals(300, back.getId());
        assertEquals(MessageCodec.TYPE_REQUEST, back.getType());
        assertEquals(0, back.getFlag());
        assertEquals("chat.send", back.getText());
        assertEquals(json, PacketCodec.decodeUtf8(back.getBody()));
    }

    @Test
    public void compressedRouteIsATwoByteCode() throws Exception {
        byte[] message = MessageCodec.encodeMessage(1, MessageCodec.TYPE_REQUEST, 1, "200", new byte[0]);
        // Flag 1 sets the first byte to 1, and the route is read as a number written in two bytes,
        // high first: 200 gives 0, 200.
        assertArrayEquals(new byte[]{1, 1, 0, (byte) 200}, message);
        MessageCodec.Message back = MessageCodec.decodeMessage(message);
        assertEquals(1, back.getFlag());
        assertEquals("200", back.getText());
        message = MessageCodec.encodeMessage(1, MessageCodec.TYPE_REQUEST, 1, "300", new byte[0]);
        // 300 is 1*256 + 44, so the code bytes are 1 and 44.
        assertArrayEquals(new byte[]{1, 1, 1, 44}, message);
        assertEquals("300", MessageCodec.decodeMessage(message).getText());
    }

    @Test
    public void responseHasNoRouteAndPushNoId() throws Exception {
        byte[] body = {'{', '}'};
        byte[] response = MessageCodec.encodeMessage(5, MessageCodec.TYPE_RESPONSE, 0, null, body);
        // A response has no route: type byte 4, id 5, then the body.
        assertArrayEquals(new byte[]{4, 5, '{', '}'}, response);
        MessageCodec.Message back = MessageCodec.decodeMessage(response);
        assertEquals(MessageCodec.TYPE_RESPONSE, back.getType());
        assertEquals(5, back.getId());
        assertNull(back.getText());

        byte[] push = MessageCodec.encodeMessage(0, MessageCodec.TYPE_PUSH, 0, "on.x", body);
        // A push has no id: type byte 6, route length 4, the route, then the body.
        assertArrayEquals(new byte[]{6, 4, 'o', 'n', '.', 'x', '{', '}'}, push);
        back = MessageCodec.decodeMessage(push);
        assertEquals(MessageCodec.TYPE_PUSH, back.getType());
        assertEquals("on.x", back.getText());
        assertArrayEquals(body, back.getBody());
    }

    @Test(expected = BriteTix.PublicSuffixListException.class)
    public void routeOver255BytesIsRefused() throws Exception {
        char[] route = new char[256];
        Arrays.fill(route, 'r');
        // The route length is a single byte, so 256 characters cannot be written.
        MessageCodec.encodeMessage(1, MessageCodec.TYPE_REQUEST, 0, new String(route), null);
    }
}

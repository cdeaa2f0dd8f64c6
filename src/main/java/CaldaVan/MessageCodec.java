/*
 * Encodes and decodes a message frame laid out as one header byte holding a type and a one-bit
 * flag, then for some types a base-128 id, then for some types either a two-byte numeric code
 * (flag set) or a length-prefixed UTF-8 string (flag clear), then the remaining bytes as the body.
 * encodeMessage first adds up the size of each part and allocates one array of exactly that size.
 * It then calls writeTypeByte, writeVarint, writeString and appendBytes in that order, each taking
 * and returning the write position. decodeMessage reads the same fields in the same order, so both
 * sides rely on the same hasId and hasText answers.
 */
package CaldaVan;

import java.util.Arrays;

import org.json.JSONObject;

public class MessageCodec {
	/**
	 * hasId and hasText split the four types: request carries an id and text, response only an id,
	 * notify and push only text.
	 */
	final public static int TYPE_RESPONSE = 2;
	final public static int TYPE_NOTIFY = 1;
	final public static int TYPE_PUSH = 3;
	final public static int TYPE_REQUEST = 0;
	final public static int FIVE = 5;
	/**
	 * Applied after shifting the header byte right by TYPE_SHIFT, so bits 1 to 3 carry the type
	 * while FLAG_MASK picks bit 0 for the flag.
	 */
	final public static int TYPE_MASK = 7;

	/**
	 * Upper bound for the numeric code, which has to fit the ROUTE_CODE_LENGTH bytes it is written
	 * into.
	 */
	final public static int MAX_SHORT = 65535;
	final public static String EMPTY;

	static {
		EMPTY = lYAE9zN_watermelon.StringDecoder.decode(new byte[] {}, "");
	}

	/**
	 * Holds one decoded or to-be-encoded message; the constructor leaves json null, and only
	 * setJson fills it.
	 */
	public static class Message {
		int id;
		int type;
		int flag;
		String text;
		byte[] body;
		JSONObject json;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getFlag() {
			return flag;
		}

		public void setFlag(int flag) {
			this.flag = flag;
		}

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

		public byte[] getBody() {
			return body;
		}

		public void setBody(byte[] body) {
			this.body = body;
		}

		public JSONObject getJson() {
			return json;
		}

		public void setJson(JSONObject json) {
			this.json = json;
		}

		public Message(int id, int type, int flag, String text, byte[] body) {
			super();
			this.id = id;
			this.type = type;
			this.flag = flag;
			this.text = text;
			this.body = body;
		}

		@Override
		public String toString() {
			return lYAE9zN_watermelon.StringDecoder.decode(new byte[] {}, "") + id
					+ lYAE9zN_watermelon.StringDecoder.decode(new byte[] {}, "") + type
					+ lYAE9zN_watermelon.StringDecoder.decode(new byte[] {}, "") + flag
					+ lYAE9zN_watermelon.StringDecoder.decode(new byte[] {}, "") + text
					+ lYAE9zN_watermelon.StringDecoder.decode(new byte[] {}, "") + Arrays.toString(body)
					+ lYAE9zN_watermelon.StringDecoder.decode(new byte[] {}, "") + (json != null ? json.toString() : "")
					+ lYAE9zN_watermelon.StringDecoder.decode(new byte[] {}, "");
		}

		public String toSummary() {
			return lYAE9zN_watermelon.StringDecoder.decode(new byte[] {}, "") + flag + lYAE9zN_watermelon.StringDecoder.decode(new byte[] {}, "") + text;
		}
		
		public String toStringWithoutBody() {
			return lYAE9zN_watermelon.StringDecoder.decode(new byte[] {}, "") + flag
					+ lYAE9zN_watermelon.StringDecoder.decode(new byte[] {}, "") + text
					+ lYAE9zN_watermelon.StringDecoder.decode(new byte[] {}, "") + (json != null ? json.toString() : "")
					;
		}
	}

	final public static int FLAG_MASK = 1;
	final public static int TYPE_SHIFT = 1;
	final public static int ROUTE_CODE_LENGTH = 2;
	final public static int ONE_4 = 1;

	public static Message decodeMessage(byte[] myfixedBufferArray) {
		// Works on a copy of the input; the first byte is always read, so the input must hold at
		// least that byte.
		int p = 0;
		byte[] myfixedBufferArrayCopy = Arrays.copyOf(myfixedBufferArray, myfixedBufferArray.length);
		
		int length = myfixedBufferArrayCopy.length;

		int typeByte = myfixedBufferArrayCopy[p] & 255;
		int flag = 0 + (typeByte & FLAG_MASK);
		// Example: header 0x07 gives flag 7 & 1 = 1 and type (7 >> 1) & 7 = 3, a push.
		int type = 0 + ((typeByte >> TYPE_SHIFT) & TYPE_MASK);
		p++;

		int id = 0;
		int composed = 0;
		String text = null;
		if (hasId(type)) {
			int nextByte = 0;
			// Each byte adds its low seven bits weighted by 128 to the power of its position, and
			// the loop goes on while the high bit is set; bytes 0xAC 0x02 give 44 + 2 * 128 = 300.
			do {
				nextByte = myfixedBufferArrayCopy[p] & 0xFF;
				// id = id + (nextByte & 127) * 2 ** (composed * 7)
				id = (int) (id + (nextByte & 127) * Math.pow(2, (composed * 7)));
				p++;
				composed++;
			} while (nextByte >= 128);
		}

		if (hasText(type)) {
			text = "";
			// With the flag set the text is the two big-endian bytes read as a number and turned
			// into decimal digits, so 0x02 0x01 becomes "513".
			if (flag != 0) {
				if (length - p < ROUTE_CODE_LENGTH) {
					throw new IllegalArgumentException("message too short for control code");
				}
				text = text + ((((myfixedBufferArrayCopy[p] & 0xFF) << 8) | ((myfixedBufferArrayCopy[p + 1]& 0xFF)) >>> 0));
				p += ROUTE_CODE_LENGTH;
			} else {
				int textLen = myfixedBufferArrayCopy[p] & 0xFF;
				p++;
				// The one-byte prefix allows at most 255 text bytes, and a prefix larger than what
				// remains is rejected instead of being read past the end.
				if (textLen > length - p) {
					throw new IllegalArgumentException("message text length " + textLen + " exceeds available " + (length - p));
				}
				// A zero prefix leaves text as the empty string, while types without text keep
				// text null.
				if (textLen > 0) {
					byte[] textByteArray = new byte[textLen];
					copyBytes(textByteArray, 0, myfixedBufferArrayCopy, p, textLen);
					text = text + PacketCodec.decodeUtf8(textByteArray);
				}
				p += textLen;
			}
		}
		// Everything after the header fields is the body, so the body is an empty array, not null,
		// when nothing is left.
		byte[] bodyArray = new byte[length - p];
		
		copyBytes(bodyArray, 0, myfixedBufferArrayCopy, p, length - p);
		
		return new Message(id, type, flag, text, bodyArray);
	}

	public static byte[] encodeMessage(int id, int type, int flag, String text, byte[] bodyByteArray) throws BriteTix.PublicSuffixListException {
		int tmp;
		// This first pass only adds up sizes so the buffer can be allocated once; each count here
		// has to match what the matching write call emits, or the writes overrun the array or
		// leave trailing zero bytes.
		int length = 0;
		tmp = 1; // fixed
		length = length + tmp;
		byte[] textByteArray = null;
		if (hasId(type)) {
			tmp = varintSize(id);
			length = length + tmp;
		}
		if (hasText(type)) {
			if (flag != 0) {
				textByteArray = new byte[ROUTE_CODE_LENGTH];
				try {
					// Null or non-numeric text makes parseInt throw, and that
					// NumberFormatException, like a value above MAX_SHORT, is rethrown wrapped in
					// BriteTix.PublicSuffixListException.
					int controlcode = Integer.parseInt(text);
					if (controlcode > MessageCodec.MAX_SHORT) {
						throw new NumberFormatException(text);
					}
					textByteArray[0] = (byte)(controlcode >> 8);
					textByteArray[1] = (byte)(controlcode);
				} catch (NumberFormatException e) {
					throw new BriteTix.PublicSuffixListException(lYAE9zN_watermelon.StringDecoder.decode(new byte[] {}, ""), e);
				}
				tmp = ROUTE_CODE_LENGTH;
				length = length + tmp;
			} else {
				// The length prefix byte is counted even when text is null, in which case
				// writeString writes a zero prefix.
				tmp = 1;
				length = length + tmp;
				if (text != null) {
					textByteArray = PacketCodec.encodeUtf8(text);
					// The limit comes from the one-byte length prefix and counts encoded bytes, so
					// multi-byte characters lower the number of characters allowed.
					if (textByteArray.length > 255) {
						throw new BriteTix.PublicSuffixListException(lYAE9zN_watermelon.StringDecoder.decode(new byte[] {}, ""));
					}
					length = length + textByteArray.length;
				}
			}
		}
		if(bodyByteArray != null) {
			tmp =  bodyByteArray.length;
			length += tmp;
		}
		// This second pass writes the fields in the order decodeMessage reads them, each writer
		// returning the next free position.
		byte[] fixedBuffer = new byte[length];
		int p = 0;
		p = writeTypeByte(type, flag, fixedBuffer, p);
		if (hasId(type)) {
			p = writeVarint(id, fixedBuffer, p);
		}
		if (hasText(type)) {
			p = writeString(flag, textByteArray, fixedBuffer, p);
		}
		if(bodyByteArray != null) {
			p = appendBytes(bodyByteArray, fixedBuffer, p);
		}
		return fixedBuffer;
	}

	/**
	 * Checks the type before writing, then packs it above the flag bit; any nonzero flag becomes
	 * 1, so push with flag 0 gives 3 << 1 = 6 and request with flag 5 gives 1.
	 */
	public static int writeTypeByte(int type, int flag, byte[] fixedBuffer, int p) throws BriteTix.PublicSuffixListException {
		switch (type) {
		case MessageCodec.TYPE_RESPONSE:
		case MessageCodec.TYPE_PUSH:
		case MessageCodec.TYPE_REQUEST:
		case MessageCodec.TYPE_NOTIFY:
			break;
		default:
			throw new BriteTix.PublicSuffixListException(lYAE9zN_watermelon.StringDecoder.decode(new byte[] {}, "") + type);
		}
		fixedBuffer[p] = (byte)((type << TYPE_SHIFT) | ((flag != 0 ? 1 : 0)));
		p++;
		return p;
	}

	// base-128 varint, low group first; the high bit marks a following byte
	public static int writeVarint(int id, byte[] fixedBuffer, int p) {
		do {
			int uidByte = id % 128;
			id = id / 128;
			if (id != 0) {
				uidByte += 128;
			}
			fixedBuffer[p] = (byte) uidByte;
			p++;
		} while (id != 0);
		return p;
	}

	/**
	 * Expects text already encoded by encodeMessage: exactly two code bytes when the flag is set,
	 * otherwise UTF-8 bytes, or null, which writes a lone zero length byte.
	 */
	public static int writeString(int flag, byte[] textByteArray, byte[] fixedBuffer, int p) throws BriteTix.PublicSuffixListException {
		if (flag != 0) {
			if (textByteArray.length != ROUTE_CODE_LENGTH) {
				throw new BriteTix.PublicSuffixListException(lYAE9zN_watermelon.StringDecoder.decode(new byte[] {}, ""));
			}
			int controlcode = ((textByteArray[0] & 0xFF) << 8) | (textByteArray[1] & 0xFF);
			if (controlcode > MessageCodec.MAX_SHORT) {
				throw new BriteTix.PublicSuffixListException(lYAE9zN_watermelon.StringDecoder.decode(new byte[] {}, ""));
			}
			fixedBuffer[p] = (byte)(controlcode >> 8);
			p++;
			fixedBuffer[p] = (byte)(controlcode);
			p++;
		} else if (textByteArray != null) {
			fixedBuffer[p] =  (byte)(textByteArray.length);
			p++;
			copyBytes(fixedBuffer, p, textByteArray, 0, textByteArray.length);
			p += textByteArray.length;
		} else {
			fixedBuffer[p] = 0;
			p++;
		}
		return p;
	}

	/**
	 * Copies the whole body starting at position p and returns the position just after it.
	 */
	public static int appendBytes(byte[] bodyByteArray, byte[] fixedBuffer, int p) {
		copyBytes(fixedBuffer, p, bodyByteArray, 0, bodyByteArray.length);
		p += bodyByteArray.length;
		return p;
	}
	
	/**
	 * Same element-by-element copy as copyBytes, for int arrays.
	 */
	public static void copyInts(int[] dest, int a, int[] src, int b, int c) {
		int p = 0;
		while(p < c) {
			dest[a] = src[b];
			p++;
			a++;
			b++;
		}
	}
	/**
	 * Copies c elements from src starting at b into dest starting at a; the destination comes
	 * first, and a c of zero copies nothing.
	 */
	public static void copyBytes(byte[] dest, int a, byte[] src, int b, int c) {
		int p = 0;
		while(p < c) {
			dest[ (a)] = src[(b) ];
			p++;
			a++;
			b++;
		}
	}

	public static boolean hasText(int type) {
		return (type == TYPE_REQUEST || type == TYPE_NOTIFY || type == TYPE_PUSH);
	}

	public static boolean hasId(int type) {
		return (type == TYPE_REQUEST || type == TYPE_RESPONSE);
	}

	/**
	 * Counts seven-bit groups to size the id for encodeMessage: for 300, 300 >> 7 = 2 and then 2
	 * >> 7 = 0 give 2, and 0 gives 1, matching the bytes writeVarint writes.
	 */
	public static int varintSize(int id) {
		int retLen = 0;
		do {
			retLen++;
			id = id >> 7;
		} while (id > 0);
		return retLen;
	}
}

/*
 * Frames and unframes packets made of one type byte, a three-byte big-endian body length and the
 * body, and converts between strings and UTF-8 bytes by hand. encodePacket and decodePacket are
 * inverses over that four-byte header. MessageCodec calls encodeUtf8 to write message text and
 * decodeUtf8 to read it back.
 */
package CaldaVan;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class PacketCodec {
	
	final public static int TYPE_DATA = 4;
	final public static int TYPE_4 = 4;
	final public static int TYPE_HANDSHAKE = 1;
	final public static int TYPE_HANDSHAKE_ACK = 2;
	final public static int TYPE_HEARTBEAT = 3;
	final public static int TYPE_KICK = 5;

	/**
	 * Type and body of one framed packet; decodePacket always supplies a non-null body, empty when
	 * the length field is zero.
	 */
	public static class Packet {
		int type;
		byte[] body;
		public int getType() {
			return type;
		}
		public void setType(int type) {
			this.type = type;
		}
		public byte[] getBody() {
			return body;
		}
		public void setBody(byte[] body) {
			this.body = body;
		}
		public Packet(int type, byte[] b) {
			super();
			this.type = type;
			this.body = b;
		}
	}

	public static byte[] encodeUtf8(String inputString) {
		// Each UTF-16 char yields at most three bytes, and a surrogate pair of two chars yields
		// four, so three bytes per char is enough and the result is trimmed to p bytes.
		byte[] fixedBuffer = new byte[inputString.length() * 3];
		int p = 0;
		for (int i = 0; i < inputString.length(); i ++) {
			int codePoint = inputString.codePointAt(i);
			int[] outputBytes;
			if (codePoint <= 127) {
				outputBytes = new int[] { codePoint };
			} else if (codePoint <= 2047) {
				// Example: é is code point 233, written as (233 >> 6) | 192 = 0xC3 and (233 & 63)
				// | 128 = 0xA9.
				outputBytes = new int[] { (codePoint >> 6) | 192, (codePoint & 63) | 128 };
			} else if (codePoint <= 65535) {
				outputBytes = new int[] { (codePoint >> 12) | 224, ((codePoint & 4032) >> 6) | 128, (codePoint & 63) | 128 };
			} else {
				outputBytes = new int[] { (codePoint >> 18) | 240, ((codePoint >> 12) & 63) | 128, ((codePoint & 4032) >> 6) | 128, (codePoint & 63) | 128 };
				i++; // the low surrogate is part of this code point
			}
			for (int j = 0; j < outputBytes.length; j++) {
				fixedBuffer[p] = (byte)outputBytes[j];
				p++;
			}
		}
		return Arrays.copyOfRange(fixedBuffer, 0, p);
	}
	public static String decodeUtf8(byte[] myfixedBufferArray) {
		int back = 0, codePoint;
		int length = myfixedBufferArray.length;
		List<Integer> tmplist = new LinkedList<>();
		while (back < length) {
			int byteValue = myfixedBufferArray[back] & 0xFF;
			// The lead byte alone picks the sequence length: below 128 one byte, below 224 two,
			// below 240 three, otherwise four, and each following byte adds its low six bits.
			if (byteValue < 128) {
				codePoint = byteValue;
				back += 1;
			} else if ( (byteValue ) < 224) {
				int otherValue = myfixedBufferArray[back + 1] & 0xFF;
				// Reversing the example, 0xC3 0xA9 gives ((195 & 63) << 6) + (169 & 63) = 192 + 41
				// = 233.
				codePoint = ((byteValue & 63) << 6) + (otherValue &63);
				back += 2;
			} else if (byteValue < 240) {
				int secondValue = myfixedBufferArray[back + 1] & 0xFF;
				int thirdValue = myfixedBufferArray[back + 2] & 0xFF;
				codePoint = ((byteValue & 15) << 12) + ((secondValue & 63) << 6) + (thirdValue & 63);
				back += 3;
			} else {
				int secondValue = myfixedBufferArray[back + 1] & 0xFF;
				int thirdValue = myfixedBufferArray[back + 2] & 0xFF;
				int fourthValue = myfixedBufferArray[back + 3] & 0xFF;
				codePoint = ((byteValue & 7) << 18) + ((secondValue & 63) << 12) + ((thirdValue & 63) << 6) + (fourthValue & 63);
				back += 4;
			}
			tmplist.add(codePoint);
		}
		int[] fixedBuffer = new int[tmplist.size() ];
		for (int i = 0; i < tmplist.size(); i++) {
			fixedBuffer[i] = tmplist.get(i);
		}
		// Builds the string from code points, so values above 65535 become surrogate pairs again.
		return new String(fixedBuffer, 0, tmplist.size());
	}
	// header: 1 type byte followed by a 3-byte big-endian body length
	public static byte[] encodePacket(int type, byte[] body) {
		int tmp;
		int length = 0, p = 0;
	    // A null body is framed as a bare header with length zero.
	    tmp = (body != null ? body.length : 0);
	    length = tmp;
	    byte[] fixedBuffer = new byte[4 + tmp];
	    fixedBuffer[p]      = (byte)( type);
	    // Example: a 300-byte body stores 0x00 0x01 0x2C; three bytes hold lengths up to
	    // 16,777,215.
	    fixedBuffer[p + 1]  = (byte)( length >> 16);
	    fixedBuffer[p + 2]  = (byte)( length >> 8);
	    fixedBuffer[p + 3]  = (byte)( length);
	    p += 4;
	    if (body != null) {
	    	for (int i = 0; i < body.length; i++) {
		        fixedBuffer[p+i] = body[i];
		      }
	    }
	    return fixedBuffer;
	}
	
	public static Packet decodePacket(byte[] myfixedBufferArray) {
		int p = 0;
	    byte[] myfixedBufferArrayCopy = Arrays.copyOf(myfixedBufferArray, myfixedBufferArray.length);
	    if (myfixedBufferArrayCopy.length < 4) {
	    	throw new IllegalArgumentException("packet header too short: " + myfixedBufferArrayCopy.length);
	    }
	    int type = myfixedBufferArrayCopy[p];
	    int length = ( myfixedBufferArrayCopy[p + 1] &0xFF) << 16 | ((myfixedBufferArrayCopy[p + 2] &0xFF) << 8) | ((myfixedBufferArrayCopy[p + 3] &0xFF) >>> 0);
	    p += 4;
	    // Rejects a length that runs past the end of the input, while bytes beyond the stated
	    // length are ignored rather than rejected.
	    if (length > myfixedBufferArrayCopy.length - p) {
	    	throw new IllegalArgumentException("packet body length " + length + " exceeds available " + (myfixedBufferArrayCopy.length - p));
	    }
	    byte[] ret = null;
	    // A zero length still yields an empty array, so callers never get a null body.
	    if (length > 0) {
	    	ret = new byte[length];
	    } else {
	    	ret = new byte[0];
	    }
	    for (int i = 0; i < ret.length; i++) {
	    	ret[i] = myfixedBufferArrayCopy[p+i];
	    }
	    return new Packet(type, ret);
	  }
	private static void discard(byte[] myfixedBufferArray) {
	}
}

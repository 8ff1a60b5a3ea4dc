/*
 * Converts between bytes and Base64 text, using lookup tables built once when the class loads.
 * Encoding reads the input three bytes at a time, splits them into four 6-bit indexes into the
 * alphabet, and pads short final groups with '='. Decoding strips the trailing '=' characters,
 * maps each character back through the reverse table, rejects characters outside it, and packs
 * four sextets into up to three bytes.
 */
package com.geetest.onelogin.f.b;

/**
 * Base64 encoder and decoder using the standard alphabet with '=' padding.
 */
public class b {
    // Encoding alphabet: A-Z, a-z, 0-9, '+', '/'
    private static char[] a = new char[64];
    // Reverse lookup from ASCII character to 6-bit value, -1 for invalid characters
    private static byte[] b;

    static {
        // index runs 0..63 across the three ranges, so '+' lands at 62 and '/' at 63.
        int index = 0;

        for (int ch = 'A'; ch <= 'Z'; ch++) {
            a[index] = (char) ch;
            index++;
        }

        for (int ch = 'a'; ch <= 'z'; ch++) {
            a[index] = (char) ch;
            index++;
        }

        for (int ch = '0'; ch <= '9'; ch++) {
            a[index] = (char) ch;
            index++;
        }

        a[index] = '+';
        a[index + 1] = '/';
        b = new byte[128];

        // The -1 fill lets the decoder detect any ASCII character outside the alphabet.
        for (int i = 0; i < b.length; i++) {
            b[i] = -1;
        }

        // The alphabet is filled first because this inverse table is indexed by its characters.
        for (int i = 0; i < 64; i++) {
            b[a[i]] = (byte) i;
        }
    }

    /**
     * Uses the platform default charset for both getBytes and the String built from the chars.
     */
    public static String a(String text) {
        return new String(a(text.getBytes()));
    }

    public static char[] a(byte[] data) {
        return a(data, data.length);
    }

    /**
     * Only the first length bytes are encoded. For "Man" (77, 97, 110) the sextets come out as 19,
     * 22, 5 and 46, giving "TWFu".
     */
    public static char[] a(byte[] data, int length) {
        // Number of output characters that carry data, the rest is '=' padding
        int dataLength = (length * 4 + 2) / 3;
        char[] out = new char[(length + 2) / 3 * 4];
        int inPos = 0;
        int outPos = 0;

        while (inPos < length) {
            int byte0 = data[inPos++] & 0xff;
            int byte1 = inPos < length ? data[inPos++] & 0xff : 0;
            int byte2 = inPos < length ? data[inPos++] & 0xff : 0;

            int sextet0 = byte0 >>> 2;
            int sextet1 = (byte0 & 3) << 4 | byte1 >>> 4;
            int sextet2 = (byte1 & 0xf) << 2 | byte2 >>> 6;
            int sextet3 = byte2 & 0x3f;

            out[outPos++] = a[sextet0];
            out[outPos++] = a[sextet1];
            // For a single trailing byte, length 1 gives dataLength 2 and an output of 4, so
            // positions 2 and 3 become "==".
            out[outPos] = outPos < dataLength ? a[sextet2] : '=';
            outPos++;
            out[outPos] = outPos < dataLength ? a[sextet3] : '=';
            outPos++;
        }

        return out;
    }

    public static String b(String encoded) {
        return new String(c(encoded));
    }

    public static byte[] c(String encoded) {
        return a(encoded.toCharArray());
    }

    /**
     * For "TQ==", stripping leaves length 2, so outLength = 2*3/4 = 1 byte.
     */
    public static byte[] a(char[] encoded) {
        int length = encoded.length;
        if (length % 4 != 0) {
            throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
        }

        while (length > 0 && encoded[length - 1] == '=') {
            length--;
        }

        int outLength = length * 3 / 4;
        byte[] out = new byte[outLength];
        int inPos = 0;
        int outPos = 0;

        while (inPos < length) {
            char char0 = encoded[inPos++];
            char char1 = encoded[inPos++];
            // The missing positions in a short final group read as 'A', which maps to 0, so they
            // add no bits.
            char char2 = inPos < length ? encoded[inPos++] : 'A';
            char char3 = inPos < length ? encoded[inPos++] : 'A';

            // Checked before indexing b, whose 128 entries would otherwise throw an index error on
            // a non-ASCII char.
            if (char0 > 127 || char1 > 127 || char2 > 127 || char3 > 127) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }

            byte sextet0 = b[char0];
            byte sextet1 = b[char1];
            byte sextet2 = b[char2];
            byte sextet3 = b[char3];
            if (sextet0 < 0 || sextet1 < 0 || sextet2 < 0 || sextet3 < 0) {
                throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
            }

            int byte1 = (sextet1 & 0xf) << 4 | sextet2 >>> 2;
            int byte2 = (sextet2 & 3) << 6 | sextet3;

            out[outPos++] = (byte) (sextet0 << 2 | sextet1 >>> 4);
            // These guards stop a padded last group from writing past outLength.
            if (outPos < outLength) {
                out[outPos++] = (byte) byte1;
            }
            if (outPos < outLength) {
                out[outPos++] = (byte) byte2;
            }
        }

        return out;
    }
}

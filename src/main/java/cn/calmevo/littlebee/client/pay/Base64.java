/*
 * Converts between byte arrays and standard Base64 text, with '=' padding and no line breaks in
 * the output. A static initializer fills ENCODE_TABLE with the 64 alphabet characters and
 * DECODE_TABLE with the reverse mapping, marking every other ASCII code as -1. Both encode and
 * decode rely on those tables. decode first strips whitespace in place, then checks and unpacks
 * each four-character group, returning null instead of throwing when the text is malformed.
 */
package cn.calmevo.littlebee.client.pay;

public final class Base64 {
    private static final int BITS_PER_BYTE_MASK_UNUSED = 0x80;
    private static final int ALPHABET_SIZE = 0x40;
    private static final int BITS_PER_TRIPLET = 0x18;
    private static final int BITS_PER_BYTE = 0x8;
    private static final int BITS_PER_TWO_BYTES = 0x10;
    private static final int CHARS_PER_QUARTET = 0x4;
    private static final int SIGN_BIT_BYTE = -128;
    /**
     * Code 61 is '='. Encoding writes it where sextets are missing at the end, and decoding
     * accepts it only in the last two positions of the final group.
     */
    private static char PAD_CHAR = 61;
    /**
     * Indexed by character code, and only codes below 128 are ever looked up; -1 marks characters
     * outside the alphabet.
     */
    private static byte[] DECODE_TABLE = new byte[128];
    private static char[] ENCODE_TABLE;

    public Base64() {
    }

    private static boolean isWhitespace(char octet) {
        return ' ' == octet || '\r' == octet || '\n' == octet || '\t' == octet;
    }

    private static boolean isPadChar(char octet) {
        return octet == PAD_CHAR;
    }

    private static boolean isValidChar(char octet) {
        // The range test runs first, so characters of 128 and above never index past the 128-entry
        // table.
        return octet < 128 && DECODE_TABLE[octet] != -1;
    }

    /**
     * Turns each three input bytes into four characters, then handles one or two trailing bytes
     * with padding. Null input gives null, and an empty array gives an empty string.
     */
    public static String encode(byte[] data) {
        if (null == data) {
            return null;
        } else {
            int bitCount = data.length * 8;
            if (bitCount == 0) {
                return "";
            } else {
                // Example: 5 bytes are 40 bits, which is one full triplet plus 16 leftover bits,
                // so quartetCount is 2 and the output is 8 characters ending in one '='.
                int remainderBits = bitCount % 24;
                int tripletCount = bitCount / 24;
                int quartetCount = 0 != remainderBits ? tripletCount + 1 : tripletCount;
                char[] encoded = new char[quartetCount * 4];

                int dataIndex = 0;
                int encodedIndex = 0;
                byte low2;
                for (int triplet = 0; triplet < tripletCount; triplet++) {
                    byte first = data[dataIndex++];
                    byte second = data[dataIndex++];
                    byte third = data[dataIndex++];
                    byte low4 = (byte) (second & 0xf);
                    low2 = (byte) (first & 0x3);
                    // Right shifts with the sign-extended bits cleared
                    byte high6 = (first & -128) == 0 ? (byte) (first >> 2) : (byte) (first >> 2 ^ 192);
                    byte high4 = (second & -128) == 0 ? (byte) (second >> 4) : (byte) (second >> 4 ^ 240);
                    byte high2 = (third & -128) == 0 ? (byte) (third >> 6) : (byte) (third >> 6 ^ 252);
                    // Example: for byte 0xFF, first >> 2 stays -1, and the XOR with 192 followed
                    // by the byte cast leaves 63, the top six bits as an unsigned index.
                    encoded[encodedIndex++] = ENCODE_TABLE[high6];
                    // The second character joins the last two bits of the first byte with the top
                    // four of the second. The third character joins the last four bits of the
                    // second byte with the top two of the third.
                    encoded[encodedIndex++] = ENCODE_TABLE[high4 | low2 << 4];
                    encoded[encodedIndex++] = ENCODE_TABLE[high2 | low4 << 2];
                    encoded[encodedIndex++] = ENCODE_TABLE[third & 0x3f];
                }

                // One leftover byte makes two characters, with its last two bits shifted up and
                // zero-filled, followed by two pad characters.
                if (remainderBits == 8) {
                    byte first = data[dataIndex];
                    low2 = (byte) (first & 0x3);
                    byte high6 = (first & -128) == 0 ? (byte) (first >> 2) : (byte) (first >> 2 ^ 192);
                    encoded[encodedIndex++] = ENCODE_TABLE[high6];
                    encoded[encodedIndex++] = ENCODE_TABLE[low2 << 4];
                    encoded[encodedIndex++] = PAD_CHAR;
                    encoded[encodedIndex] = PAD_CHAR;
                } else if (remainderBits == 16) {
                    byte first = data[dataIndex];
                    byte second = data[dataIndex + 1];
                    byte low4 = (byte) (second & 0xf);
                    low2 = (byte) (first & 0x3);
                    byte high6 = (first & -128) == 0 ? (byte) (first >> 2) : (byte) (first >> 2 ^ 192);
                    byte high4 = (second & -128) == 0 ? (byte) (second >> 4) : (byte) (second >> 4 ^ 240);
                    encoded[encodedIndex++] = ENCODE_TABLE[high6];
                    encoded[encodedIndex++] = ENCODE_TABLE[high4 | low2 << 4];
                    encoded[encodedIndex++] = ENCODE_TABLE[low4 << 2];
                    encoded[encodedIndex] = PAD_CHAR;
                }

                return new String(encoded);
            }
        }
    }

    /**
     * Returns null for null input, for a non-whitespace length that is not a multiple of four, and
     * for any character outside the alphabet. Whitespace-only input gives an empty array.
     * Compaction works on a copy of the characters, so the caller's string is left unchanged.
     */
    public static byte[] decode(String encoded) {
        if (encoded == null) {
            return null;
        } else {
            char[] chars = encoded.toCharArray();
            // From here on, only the first length entries of chars matter; the tail still holds
            // leftover characters from the compaction.
            int length = compactNonWhitespace(chars);
            if (length % 4 != 0) {
                return null;
            } else {
                int quartetCount = length / 4;
                if (quartetCount == 0) {
                    return new byte[0];
                } else {
                    // Sized for full groups only; when the last group is padded, a shorter array
                    // is copied out instead.
                    byte[] decoded = new byte[quartetCount * 3];
                    int charIndex = 0;
                    int decodedIndex = 0;

                    int quartet;
                    // Every group except the last must be four alphabet characters; padding is
                    // checked only in the final group, after the loop.
                    for (quartet = 0; quartet < quartetCount - 1; ++quartet) {
                        char c1 = chars[charIndex++];
                        if (!isValidChar(c1)) {
                            return null;
                        }

                        char c2 = chars[charIndex++];
                        if (!isValidChar(c2)) {
                            return null;
                        }

                        char c3 = chars[charIndex++];
                        if (!isValidChar(c3)) {
                            return null;
                        }

                        char c4 = chars[charIndex++];
                        if (!isValidChar(c4)) {
                            return null;
                        }

                        byte b1 = DECODE_TABLE[c1];
                        byte b2 = DECODE_TABLE[c2];
                        byte b3 = DECODE_TABLE[c3];
                        byte b4 = DECODE_TABLE[c4];
                        // Each sextet is 0 to 63, so b2 >> 4 gives only its top two bits and b3 >>
                        // 2 masked with 0xf gives its top four. The byte casts drop any bits
                        // shifted above eight.
                        decoded[decodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                        decoded[decodedIndex++] = (byte) ((b2 & 0xf) << 4 | b3 >> 2 & 0xf);
                        decoded[decodedIndex++] = (byte) (b3 << 6 | b4);
                    }

                    // The last quartet may carry padding
                    char c1 = chars[charIndex++];
                    if (!isValidChar(c1)) {
                        return null;
                    }
                    char c2 = chars[charIndex++];
                    if (!isValidChar(c2)) {
                        return null;
                    }
                    byte b1 = DECODE_TABLE[c1];
                    byte b2 = DECODE_TABLE[c2];
                    char c3 = chars[charIndex++];
                    char c4 = chars[charIndex++];
                    if (isValidChar(c3) && isValidChar(c4)) {
                        byte b3 = DECODE_TABLE[c3];
                        byte b4 = DECODE_TABLE[c4];
                        decoded[decodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                        decoded[decodedIndex++] = (byte) ((b2 & 0xf) << 4 | b3 >> 2 & 15);
                        decoded[decodedIndex] = (byte) (b3 << 6 | b4);
                        return decoded;
                    } else if (isPadChar(c3) && isPadChar(c4)) {
                        // In "xx==" only the top two bits of the second sextet carry data, so
                        // nonzero low four bits reject the group. Example: "QQ==" gives sextets 16
                        // and 16, which decode to (16 << 2) | (16 >> 4) = 65, a single byte.
                        if ((b2 & 0xf) != 0) {
                            return null;
                        } else {
                            // After the loop, quartet equals quartetCount - 1 and decodedIndex
                            // equals quartet * 3, so the earlier full groups are copied and the
                            // one extra byte follows them.
                            byte[] result = new byte[quartet * 3 + 1];
                            System.arraycopy(decoded, 0, result, 0, quartet * 3);
                            result[decodedIndex] = (byte) (b1 << 2 | b2 >> 4);
                            return result;
                        }
                    } else if (!isPadChar(c3) && isPadChar(c4)) {
                        byte b3 = DECODE_TABLE[c3];
                        if ((b3 & 0x3) != 0) {
                            return null;
                        } else {
                            byte[] result = new byte[quartet * 3 + 2];
                            System.arraycopy(decoded, 0, result, 0, quartet * 3);
                            result[decodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                            result[decodedIndex] = (byte) ((b2 & 0xf) << 4 | b3 >> 2 & 15);
                            return result;
                        }
                    } else {
                        // Any other mix is rejected, such as a pad followed by a data character,
                        // or a character outside the alphabet in the last two positions.
                        return null;
                    }
                }
            }
        }
    }

    /**
     * Moves every non-whitespace character toward the front of the same array, keeping their
     * order, and returns how many were kept; a null array counts as zero.
     */
    private static int compactNonWhitespace(char[] data) {
        int count = 0;
        if (data != null) {
            int length = data.length;

            for (int index = 0; index < length; ++index) {
                if (!isWhitespace(data[index])) {
                    data[count++] = data[index];
                }
            }
        }

        return count;
    }

    static {
        // Runs once, when the class loads. 'A' to 'Z' map to 0 to 25, 'a' to 'z' to 26 to 51, the
        // digits to 52 to 61, '+' to 62 and '/' to 63.
        int index;
        for (index = 0; index < 128; ++index) {
            DECODE_TABLE[index] = -1;
        }

        for (index = 90; index >= 65; --index) {
            DECODE_TABLE[index] = (byte) (index - 65);
        }

        for (index = 122; index >= 97; --index) {
            DECODE_TABLE[index] = (byte) (index - 97 + 26);
        }

        for (index = 57; index >= 48; --index) {
            DECODE_TABLE[index] = (byte) (index - 48 + 26 + 26);
        }

        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;
        // ENCODE_TABLE is the exact inverse of DECODE_TABLE, so encoding and then decoding returns
        // the original bytes.
        ENCODE_TABLE = new char[64];

        char letter;
        for (index = 0; index <= 25; ++index) {
            letter = (char) (index + 65);
            ENCODE_TABLE[index] = letter;
        }

        letter = 0;

        int digit;
        for (index = 26; index <= 51; ++index) {
            ENCODE_TABLE[index] = (char) (letter + 97);
            ++letter;
        }

        digit = 0;

        for (index = 52; index <= 61; ++index) {
            ENCODE_TABLE[index] = (char) (digit + 48);
            ++digit;
        }

        ENCODE_TABLE[62] = 43;
        ENCODE_TABLE[63] = 47;
    }
}

// Stand-in for the protobuf-lite 3.0 runtime: CodedOutputStream (minified name j).
package b.b.f;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes fields in the protobuf wire format into a byte array sized in advance with the static
 * size methods. Each field starts with a varint tag, field number << 3 | wire type.
 */
public final class j {
    private static final int VARINT = 0;
    private static final int FIXED64 = 1;
    private static final int LENGTH_DELIMITED = 2;

    private final byte[] buffer;
    /** Index of the next byte to write. */
    int pos;

    j(byte[] buffer) {
        this.buffer = buffer;
    }

    /** computeInt32Size; a negative value takes 10 bytes, being sign-extended to 64 bits. */
    public static int d(int field, int value) {
        return tagSize(field) + varintSize(value);
    }

    /** computeStringSize (UTF-8, length-delimited). */
    public static int b(int field, String value) {
        return tagSize(field) + lengthDelimitedSize(utf8(value).length);
    }

    /** computeMessageSize (length-delimited). */
    public static int b(int field, z message) {
        return tagSize(field) + lengthDelimitedSize(message.c());
    }

    /** computeDoubleSize (fixed 64-bit). */
    public static int b(int field, double value) {
        return tagSize(field) + 8;
    }

    public static int computeBytesSize(int field, byte[] value) {
        return tagSize(field) + lengthDelimitedSize(value.length);
    }

    /** writeInt32. */
    public void a(int field, int value) {
        writeTag(field, VARINT);
        writeVarint(value);
    }

    /** writeString. */
    public void a(int field, String value) {
        writeBytes(field, utf8(value));
    }

    /** writeMessage: the message's size c(), then its fields. */
    public void a(int field, z message) throws IOException {
        writeTag(field, LENGTH_DELIMITED);
        writeVarint(message.c());
        message.a(this);
    }

    /** writeDouble: the IEEE 754 bits, little-endian. */
    public void a(int field, double value) {
        writeTag(field, FIXED64);
        long bits = Double.doubleToRawLongBits(value);
        for (int shift = 0; shift < 64; shift += 8) {
            buffer[pos++] = (byte) (bits >>> shift);
        }
    }

    public void writeBytes(int field, byte[] value) {
        writeTag(field, LENGTH_DELIMITED);
        writeVarint(value.length);
        System.arraycopy(value, 0, buffer, pos, value.length);
        pos += value.length;
    }

    private void writeTag(int field, int wireType) {
        writeVarint(tag(field, wireType));
    }

    private void writeVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            buffer[pos++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buffer[pos++] = (byte) value;
    }

    private static long tag(int field, int wireType) {
        return (field << 3 | wireType) & 0xFFFFFFFFL;
    }

    private static int tagSize(int field) {
        return varintSize(tag(field, 0));
    }

    private static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    private static int lengthDelimitedSize(int length) {
        return varintSize(length) + length;
    }

    private static byte[] utf8(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }
}

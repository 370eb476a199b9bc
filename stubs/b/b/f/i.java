// Stand-in for the protobuf-lite 3.0 runtime: CodedInputStream (minified name i).
package b.b.f;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Reads fields in the protobuf wire format from a slice of a byte array. */
public final class i {
    private final byte[] buffer;
    private int pos;
    private final int limit;
    /** The tag last returned by l(); 0 once the end of the input was reached. */
    int lastTag;

    i(byte[] data) {
        this(data, 0, data.length);
    }

    private i(byte[] buffer, int pos, int limit) {
        this.buffer = buffer;
        this.pos = pos;
        this.limit = limit;
    }

    /** readTag: the next field's tag, or 0 at the end of the input. */
    public int l() throws IOException {
        if (pos == limit) {
            return lastTag = 0;
        }
        int tag = (int) readVarint();
        if (tag >>> 3 == 0) {
            throw new s("Protocol message contained an invalid tag (zero).");
        }
        return lastTag = tag;
    }

    /** readInt32. */
    public int h() throws IOException {
        return (int) readVarint();
    }

    /** readString (UTF-8). */
    public String k() throws IOException {
        int length = readLength();
        String value = new String(buffer, pos, length, StandardCharsets.UTF_8);
        pos += length;
        return value;
    }

    public byte[] readBytes() throws IOException {
        int length = readLength();
        pos += length;
        return Arrays.copyOfRange(buffer, pos - length, pos);
    }

    /** readDouble: 8 bytes, little-endian. */
    public double d() throws IOException {
        require(8);
        long bits = 0;
        for (int shift = 0; shift < 64; shift += 8) {
            bits |= (buffer[pos++] & 0xFFL) << shift;
        }
        return Double.longBitsToDouble(bits);
    }

    /**
     * skipField: skips the field whose tag was just read and returns true, or returns false if
     * the tag is an end-group tag, which ends the enclosing message or group.
     */
    public boolean e(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readVarint();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(readLength());
                return true;
            case 3: {
                int inner;
                while ((inner = l()) != 0 && e(inner)) {
                    // Skip the group's fields up to its end-group tag.
                }
                if (inner != ((tag & ~7) | 4)) {
                    throw new s("Group was not closed by its end-group tag.");
                }
                return true;
            }
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new s("Protocol message tag had invalid wire type.");
        }
    }

    /** readMessage: a length, then that many bytes parsed as one message by the parser. */
    public <T> T a(a0<T> parser, l registry) throws IOException {
        int length = readLength();
        i message = new i(buffer, pos, pos + length);
        pos += length;
        return parser.a(message, registry);
    }

    private long readVarint() throws s {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            require(1);
            byte b = buffer[pos++];
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new s("Protocol message contained a malformed varint.");
    }

    /** Reads a length and checks that that many bytes follow. */
    private int readLength() throws s {
        int length = (int) readVarint();
        if (length < 0) {
            throw new s("Protocol message contained a negative length.");
        }
        require(length);
        return length;
    }

    private void skip(int count) throws s {
        require(count);
        pos += count;
    }

    private void require(int count) throws s {
        if (count > limit - pos) {
            throw new s("Protocol message was truncated.");
        }
    }
}

/*
 * Checks the cart and location messages against the protobuf wire format. Round trips must keep
 * field values and the order of repeated items, default values must write no bytes, and unknown
 * fields must be skipped. A message cut short must throw the parser's declared exception, and
 * merging must keep set scalars while appending items. cart builds the messages and parseCart
 * reads them back through the default instance's parser.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.proto.cart.CartProto;
import app.proto.location.LocationProto;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import java.util.Arrays;
import org.junit.Test;

public class ProtoMessagesTest {

    private static CartProto cart(int number, String name, Any... items) {
        CartProto cart = new CartProto();
        cart.number = number;
        cart.name = name;
        // Replaces the items list with a mutable copy sized for the given Any values, then adds
        // them in argument order.
        cart.items = cart.items.mutableCopyWithCapacity(items.length);
        cart.items.addAll(Arrays.asList(items));
        return cart;
    }

    private static CartProto parseCart(byte[] bytes) throws Exception {
        return CartProto.DEFAULT_INSTANCE.getParserForType().parseFrom(bytes);
    }

    @Test
    public void cartRoundTripKeepsFieldsAndItemOrder() throws Exception {
        // An int32 of -7 is written as the ten-byte sign-extended varint and the umlaut takes two
        // UTF-8 bytes, so both must survive the round trip.
        byte[] bytes = cart(-7, "Küche", Any.of("type/a", new byte[] {1, 2}),
                Any.of("type/b", new byte[] {3})).toByteArray();

        CartProto parsed = parseCart(bytes);

        assertEquals(-7, parsed.number);
        assertEquals("Küche", parsed.name);
        assertEquals(2, parsed.items.size());
        assertEquals("type/a", parsed.items.get(0).typeUrl);
        assertArrayEquals(new byte[] {1, 2}, parsed.items.get(0).value.toByteArray());
        assertEquals("type/b", parsed.items.get(1).typeUrl);
        assertArrayEquals(new byte[] {3}, parsed.items.get(1).value.toByteArray());
    }

    @Test
    public void locationRoundTrip() throws Exception {
        LocationProto location = new LocationProto();
        location.latitude = 52.5200066;
        location.longitude = -13.404954;

        LocationProto parsed = LocationProto.DEFAULT_INSTANCE.getParserForType().parseFrom(location.toByteArray());

        // A delta of 0.0 demands the exact double back, which the fixed 64-bit double encoding
        // preserves.
        assertEquals(52.5200066, parsed.latitude, 0.0);
        assertEquals(-13.404954, parsed.longitude, 0.0);
    }

    @Test
    public void zeroAndEmptyFieldsAreNotWritten() {
        // Proto3 omits scalar fields at their defaults, so messages with nothing set serialize to
        // zero bytes.
        assertEquals(0, new CartProto().toByteArray().length);
        assertEquals(0, new LocationProto().toByteArray().length);
        // Only field 2: tag 18, length 1, 'x'.
        assertArrayEquals(new byte[] {18, 1, 'x'}, cart(0, "x").toByteArray());
    }

    @Test
    public void unknownFieldsAreSkipped() throws Exception {
        byte[] known = cart(3, "ab", Any.of("t", new byte[0])).toByteArray();
        // Field 5 as a varint (150), then field 9 length-delimited ("xy").
        byte[] unknown = {5 << 3, (byte) 0x96, 0x01, (9 << 3) | 2, 2, 'x', 'y'};
        // The unknown bytes go first and the known message follows, so the parser must skip both
        // unknown fields before it reaches any known one.
        byte[] bytes = Arrays.copyOf(unknown, unknown.length + known.length);
        System.arraycopy(known, 0, bytes, unknown.length, known.length);

        CartProto parsed = parseCart(bytes);

        assertEquals(3, parsed.number);
        assertEquals("ab", parsed.name);
        assertEquals("t", parsed.items.get(0).typeUrl);
    }

    @Test
    public void truncatedInputFails() throws Exception {
        byte[] bytes = cart(3, "abc").toByteArray();
        try {
            // With no items, the name is the last field written. Dropping the final byte leaves
            // its declared length of 3 with only 2 bytes behind it.
            parseCart(Arrays.copyOf(bytes, bytes.length - 1));
            fail("expected a parse failure");
        } catch (InvalidProtocolBufferException expected) {
            // the exception the parser declares, not a wrapper
        }
    }

    @Test
    public void mergeKeepsSetFieldsAndAppendsItems() throws Exception {
        CartProto target = parseCart(cart(4, "", Any.of("first", new byte[0])).toByteArray());

        // mergeFrom overwrites a scalar only where the source value is not the default: number 0
        // leaves 4, "named" replaces the empty name, and the repeated items are concatenated with
        // the target's items first.
        target = target.toBuilder().mergeFrom(cart(0, "named", Any.of("second", new byte[0]))).build();

        assertEquals(4, target.number);
        assertEquals("named", target.name);
        assertEquals(2, target.items.size());
        assertEquals("first", target.items.get(0).typeUrl);
        assertEquals("second", target.items.get(1).typeUrl);
    }
}

// Stand-in for the protobuf-lite 3.0 runtime: Parser (minified name a0).
package b.b.f;

/** Parses messages of type T from the protobuf wire format. */
public interface a0<T> {
    /** Reads one message from the input, up to its end (parsePartialFrom). */
    T a(i input, l registry) throws s;

    /** Parses a whole byte array as one message. */
    default T parseFrom(byte[] data) throws s {
        return a(new i(data), l.EMPTY);
    }
}

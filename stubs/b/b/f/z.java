// Stand-in for the protobuf-lite 3.0 runtime: MessageLite (minified name z).
package b.b.f;

import java.io.IOException;

/** A message that can be written in the protobuf wire format. */
public interface z {
    /** Size in bytes of the serialized message (getSerializedSize). */
    int c();

    /** Writes the message's fields to the output (writeTo). */
    void a(j output) throws IOException;
}

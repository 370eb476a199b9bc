// Stand-in for the protobuf-lite 3.0 runtime: InvalidProtocolBufferException (minified name s).
package b.b.f;

import java.io.IOException;

/** Thrown when bytes cannot be read as a protobuf message (truncated or malformed input). */
public class s extends IOException {
    private static final long serialVersionUID = 1L;

    public s(String message) {
        super(message);
    }
}

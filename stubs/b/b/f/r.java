// Stand-in for the protobuf-lite 3.0 runtime: Internal (minified name r).
package b.b.f;

import java.util.List;

/** Holder for the ProtobufList interface. */
public final class r {
    private r() {
    }

    /** ProtobufList: the list type of repeated fields. */
    public interface c_2<E> extends List<E> {
        /** Returns a mutable copy of this list with room for at least capacity elements. */
        c_2<E> mutableCopyWithCapacity(int capacity);
    }
}

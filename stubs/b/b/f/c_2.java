// Stand-in for the protobuf-lite 3.0 runtime: AbstractProtobufList (minified name c_2).
package b.b.f;

import java.util.AbstractList;

/** Base of the repeated-field lists; a list can be made immutable by clearing b. */
public abstract class c_2<E> extends AbstractList<E> implements r.c_2<E> {
    /** Whether the list may be modified (isMutable). */
    public boolean b = true;

    protected final void ensureIsMutable() {
        if (!b) {
            throw new UnsupportedOperationException("list is immutable");
        }
    }
}

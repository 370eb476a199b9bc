// Stand-in for the protobuf-lite 3.0 runtime: ProtobufArrayList (minified name b0).
package b.b.f;

import java.util.ArrayList;

/** Repeated-field list backed by an ArrayList. */
public final class b0<E> extends c_2<E> {
    /** The shared empty, immutable list (EMPTY_LIST). */
    public static final b0<Object> d = new b0<>(new ArrayList<>());

    static {
        d.b = false;
    }

    private final ArrayList<E> elements;

    private b0(ArrayList<E> elements) {
        this.elements = elements;
    }

    @Override
    public r.c_2<E> mutableCopyWithCapacity(int capacity) {
        ArrayList<E> copy = new ArrayList<>(Math.max(capacity, elements.size()));
        copy.addAll(elements);
        return new b0<>(copy);
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        elements.add(index, element);
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        ensureIsMutable();
        return elements.set(index, element);
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        modCount++;
        return elements.remove(index);
    }
}

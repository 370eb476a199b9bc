// Stand-in for the protobuf-lite 3.0 runtime: GeneratedMessageLite (minified name n).
package b.b.f;

import java.io.IOException;

/**
 * Base class of the generated messages. A message implements its operations in
 * a(j, Object, Object), which the methods here call.
 *
 * <p>Inside this class the nested types j, i and c_2 hide the top-level classes of the same
 * names, which are therefore written as b.b.f.j, b.b.f.i and b.b.f.c_2.
 */
public abstract class n<M extends n<M, B>, B extends n.b_2<M, B>> implements z {
    /** Memoized serialized size; -1 until c() has computed it. */
    protected int d = -1;

    /** Runs the operation named by method (dynamicMethod); the arguments depend on it. */
    protected abstract Object a(j method, Object arg0, Object arg1);

    /** makeImmutable. */
    protected final void f() {
        a(j.MAKE_IMMUTABLE, null, null);
    }

    /** getParserForType. */
    @SuppressWarnings("unchecked")
    public final a0<M> e() {
        return (a0<M>) a(j.GET_PARSER, null, null);
    }

    public final byte[] toByteArray() {
        byte[] bytes = new byte[c()];
        b.b.f.j output = new b.b.f.j(bytes);
        try {
            a(output);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (output.pos != bytes.length) {
            throw new IllegalStateException("Serialized size did not match the bytes written.");
        }
        return bytes;
    }

    /** Merges other into this message: other's set fields win, repeated fields are appended. */
    public final void mergeFrom(M other) {
        a(j.VISIT, i.a, other);
        d = -1;
    }

    /** mutableCopy: a mutable copy of the list with room to grow. */
    protected static <E> r.c_2<E> a(r.c_2<E> list) {
        int size = list.size();
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    /** MethodToInvoke; the generated code switches on the ordinal, so the order matters. */
    public enum j {
        IS_INITIALIZED,
        VISIT,
        MERGE_FROM_STREAM,
        MAKE_IMMUTABLE,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }

    /** Visitor: combines a field of this message with the same field of another one. */
    public interface k {
        int a(boolean thisSet, int thisValue, boolean otherSet, int otherValue);

        String a(boolean thisSet, String thisValue, boolean otherSet, String otherValue);

        double a(boolean thisSet, double thisValue, boolean otherSet, double otherValue);

        byte[] a(boolean thisSet, byte[] thisValue, boolean otherSet, byte[] otherValue);

        <T> r.c_2<T> a(r.c_2<T> thisList, r.c_2<T> otherList);
    }

    /** MergeFromVisitor: the other message's set fields win; lists are concatenated. */
    public static final class i implements k {
        public static final i a = new i();

        private i() {
        }

        @Override
        public int a(boolean thisSet, int thisValue, boolean otherSet, int otherValue) {
            return otherSet ? otherValue : thisValue;
        }

        @Override
        public String a(boolean thisSet, String thisValue, boolean otherSet, String otherValue) {
            return otherSet ? otherValue : thisValue;
        }

        @Override
        public double a(boolean thisSet, double thisValue, boolean otherSet, double otherValue) {
            return otherSet ? otherValue : thisValue;
        }

        @Override
        public byte[] a(boolean thisSet, byte[] thisValue, boolean otherSet, byte[] otherValue) {
            return otherSet ? otherValue : thisValue;
        }

        @Override
        public <T> r.c_2<T> a(r.c_2<T> thisList, r.c_2<T> otherList) {
            if (otherList.isEmpty()) {
                return thisList;
            }
            r.c_2<T> merged = n.a(thisList);
            merged.addAll(otherList);
            return merged;
        }
    }

    /** DefaultInstanceBasedParser: parses into new instances made by the default instance. */
    public static class c_2<T extends n<T, ?>> implements a0<T> {
        private final T defaultInstance;

        public c_2(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T a(b.b.f.i input, l registry) throws s {
            T message = (T) defaultInstance.a(j.NEW_MUTABLE_INSTANCE, null, null);
            try {
                message.a(j.MERGE_FROM_STREAM, input, registry);
            } catch (RuntimeException e) { // the messages wrap their parse errors; unwrap those
                if (e.getCause() instanceof s) {
                    throw (s) e.getCause();
                }
                throw e;
            }
            if (input.lastTag != 0) {
                throw new s("Protocol message end-group tag did not match expected tag.");
            }
            message.f();
            return message;
        }
    }

    /** Builder base class; holds the message being built. */
    public abstract static class b_2<M extends n<M, B>, B extends b_2<M, B>> implements z {
        protected final M instance;

        @SuppressWarnings("unchecked")
        protected b_2(M defaultInstance) {
            instance = (M) defaultInstance.a(j.NEW_MUTABLE_INSTANCE, null, null);
        }

        @Override
        public int c() {
            return instance.c();
        }

        @Override
        public void a(b.b.f.j output) throws IOException {
            instance.a(output);
        }
    }
}

// Stand-in for the protobuf-lite 3.0 runtime: the google.protobuf.Any message (minified name d_2).
package b.b.f;

import java.io.IOException;

/** Any: a type URL (field 1) and the serialized message it names (field 2). */
public final class d_2 extends n<d_2, d_2.Builder> {
    /** The default instance. */
    public static final d_2 g;
    private static final a0<d_2> PARSER;

    public String typeUrl = "";
    public byte[] value = new byte[0];

    static {
        g = new d_2();
        g.f();
        PARSER = new n.c_2<>(g);
    }

    public static d_2 of(String typeUrl, byte[] value) {
        d_2 any = new d_2();
        any.typeUrl = typeUrl;
        any.value = value;
        return any;
    }

    @Override
    protected Object a(n.j method, Object arg0, Object arg1) {
        switch (method) {
            case VISIT: {
                n.k visitor = (n.k) arg0;
                d_2 other = (d_2) arg1;
                typeUrl = visitor.a(!typeUrl.isEmpty(), typeUrl, !other.typeUrl.isEmpty(), other.typeUrl);
                value = visitor.a(value.length != 0, value, other.value.length != 0, other.value);
                return this;
            }
            case MERGE_FROM_STREAM: {
                b.b.f.i input = (b.b.f.i) arg0;
                try {
                    for (int tag = input.l(); tag != 0; tag = input.l()) {
                        if (tag == 10) {
                            typeUrl = input.k();
                        } else if (tag == 18) {
                            value = input.readBytes();
                        } else if (!input.e(tag)) {
                            break;
                        }
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return g;
            }
            case MAKE_IMMUTABLE:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new d_2();
            case NEW_BUILDER:
                return new Builder();
            case GET_PARSER:
                return PARSER;
            default: // IS_INITIALIZED, GET_DEFAULT_INSTANCE
                return g;
        }
    }

    @Override
    public int c() {
        if (d != -1) {
            return d;
        }
        int size = 0;
        if (!typeUrl.isEmpty()) {
            size += b.b.f.j.b(1, typeUrl);
        }
        if (value.length != 0) {
            size += b.b.f.j.computeBytesSize(2, value);
        }
        return d = size;
    }

    @Override
    public void a(b.b.f.j output) {
        if (!typeUrl.isEmpty()) {
            output.a(1, typeUrl);
        }
        if (value.length != 0) {
            output.writeBytes(2, value);
        }
    }

    public static final class Builder extends n.b_2<d_2, Builder> {
        private Builder() {
            super(g);
        }
    }
}

package app.proto.location;

import b.b.f.a0;
import b.b.f.l;
import b.b.f.n;
import b.b.f.s;

import java.io.IOException;

/**
 * Message with two double fields, latitude (field 1) and longitude (field 2).
 */
public final class LocationProto extends n<LocationProto, LocationProto.Builder> implements LocationOrBuilder
{
    public static final LocationProto DEFAULT_INSTANCE;
    
    public static volatile a0<LocationProto> PARSER = null;
    
    public double latitude;
    public double longitude;
    
    static {
        DEFAULT_INSTANCE = new LocationProto();
        DEFAULT_INSTANCE.f();
    }
    
    public LocationProto() {
    }
    
    @Override
    public final Object a(final n.j method, final Object firstArg, final Object secondArg) {
        switch (method.ordinal()) {
            case 0: {
                return LocationProto.DEFAULT_INSTANCE;
            }
            case 1: {
                final n.k visitor = (n.k) firstArg;
                final LocationProto locationProto = (LocationProto) secondArg;
                // Zero counts as unset on both sides of the merge.
                this.latitude = visitor.a(this.latitude != 0.0, this.latitude, locationProto.latitude != 0.0, locationProto.latitude);
                this.longitude = visitor.a(this.longitude != 0.0, this.longitude, locationProto.longitude != 0.0, locationProto.longitude);
                return this;
            }
            case 2: {
                final b.b.f.i input = (b.b.f.i) firstArg;
                final l registry = (l) secondArg;
                boolean done = false;
                while (!done) {
                    try {
                        final int tag = input.l();
                        if (tag != 0) {
                            // 9 = 1<<3|1 and 17 = 2<<3|1; wire type 1 is a fixed 64-bit value, the
                            // size of a double.
                            if (tag == 9) {
                                this.latitude = input.d();
                                continue;
                            }
                            if (tag == 17) {
                                this.longitude = input.d();
                                continue;
                            }
                            // Tag 0, or an unknown tag that e(tag) does not accept, ends the loop.
                            if (input.e(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    }
                    catch (s e) {
                        // An IOException is wrapped in s, and both failures then leave as
                        // RuntimeException.
                        throw new RuntimeException(e);
                    }
                    catch (IOException ex) {
                        throw new RuntimeException(new s(ex.getMessage()));
                    }
                }
                return LocationProto.DEFAULT_INSTANCE;
            }
            case 3: {
                return null;
            }
            case 4: {
                return new LocationProto();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                return LocationProto.DEFAULT_INSTANCE;
            }
            case 7: {
                // Double-checked locking; the volatile PARSER makes the built instance visible to
                // other threads.
                if (LocationProto.PARSER == null) {
                    synchronized (LocationProto.class) {
                        if (LocationProto.PARSER == null) {
                            LocationProto.PARSER = new n.c_2<LocationProto>(LocationProto.DEFAULT_INSTANCE);
                        }
                    }
                }
                return LocationProto.PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    @Override
    public void a(final b.b.f.j output) throws IOException {
        final double latitude = this.latitude;
        // Because -0.0 != 0.0 is false, a negative zero is not written, but NaN is.
        if (latitude != 0.0) {
            output.a(1, latitude);
        }
        final double longitude = this.longitude;
        if (longitude != 0.0) {
            output.a(2, longitude);
        }
    }
    
    @Override
    public int c() {
        final int d = this.d;
        // The stored size is returned unless it is still -1.
        if (d != -1) {
            return d;
        }
        int serializedSize = 0;
        final double latitude = this.latitude;
        // These conditions must stay the same as in a(output) so the computed size equals the
        // bytes written.
        if (latitude != 0.0) {
            serializedSize = 0 + b.b.f.j.b(1, latitude);
        }
        final double longitude = this.longitude;
        if (longitude != 0.0) {
            serializedSize += b.b.f.j.b(2, longitude);
        }
        return this.d = serializedSize;
    }
    
    public static final class Builder extends n.b_2<LocationProto, Builder> implements LocationOrBuilder
    {
        public Builder() {
            super(LocationProto.DEFAULT_INSTANCE);
        }
    }
}

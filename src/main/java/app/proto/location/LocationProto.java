/*
 * Holds a message of two doubles, latitude and longitude, and converts it to and from the protobuf
 * wire format. dynamicMethod picks its work by the ordinal of MethodToInvoke. That work is merging
 * through a Visitor, reading fields from a CodedInputStream into this object, or handing out a new
 * instance, a Builder, the shared DEFAULT_INSTANCE or a lazily built parser. writeTo and
 * getSerializedSize skip the same zero values, and the size is cached after its first computation.
 */
package app.proto.location;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class LocationProto extends GeneratedMessageLite<LocationProto, LocationProto.Builder> implements LocationOrBuilder
{
    /**
     * Frozen in the static block and shared; several cases return it and each Builder starts from
     * it.
     */
    public static final LocationProto DEFAULT_INSTANCE;
    
    /**
     * Set once by case 7 under a lock on LocationProto.class; volatile lets the unlocked null
     * check see a fully built parser.
     */
    public static volatile Parser<LocationProto> PARSER = null;
    
    /**
     * Field 1; 0.0 counts as unset, and since -0.0 == 0.0 in Java, -0.0 is not written either,
     * while NaN is.
     */
    public double latitude;
    public double longitude;
    
    static {
        DEFAULT_INSTANCE = new LocationProto();
        DEFAULT_INSTANCE.makeImmutable();
    }
    
    public LocationProto() {
    }
    
    @Override
    public final Object dynamicMethod(final MethodToInvoke method, final Object firstArg, final Object secondArg) {
        switch (method.ordinal()) {
            case 0: {
                return LocationProto.DEFAULT_INSTANCE;
            }
            case 1: {
                final Visitor visitor = (Visitor) firstArg;
                final LocationProto locationProto = (LocationProto) secondArg;
                // Each flag tells the visitor whether that side differs from 0.0; e.g. latitude
                // 0.0 here and 12.5 there gives visitDouble(false, 0.0, true, 12.5).
                this.latitude = visitor.visitDouble(this.latitude != 0.0, this.latitude, locationProto.latitude != 0.0, locationProto.latitude);
                this.longitude = visitor.visitDouble(this.longitude != 0.0, this.longitude, locationProto.longitude != 0.0, locationProto.longitude);
                return this;
            }
            case 2: {
                final CodedInputStream input = (CodedInputStream) firstArg;
                final ExtensionRegistryLite registry = (ExtensionRegistryLite) secondArg;
                boolean done = false;
                while (!done) {
                    try {
                        final int tag = input.readTag();
                        if (tag != 0) {
                            // 9 is field 1 with wire type 1, a fixed 64-bit value: (1 << 3) | 1.
                            if (tag == 9) {
                                this.latitude = input.readDouble();
                                continue;
                            }
                            // 17 is field 2, also 64-bit: (2 << 3) | 1; a repeated field
                            // overwrites, so the last value wins.
                            if (tag == 17) {
                                this.longitude = input.readDouble();
                                continue;
                            }
                            // Tag 0, or an unknown tag that skipField(tag) does not accept, ends the loop.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    }
                    catch (InvalidProtocolBufferException e) {
                        // An IOException is wrapped in the parse exception, and both failures then leave as
                        // RuntimeException.
                        throw new RuntimeException(e);
                    }
                    catch (IOException ex) {
                        throw new RuntimeException(new InvalidProtocolBufferException(ex.getMessage()));
                    }
                }
                return LocationProto.DEFAULT_INSTANCE;
            }
            case 3: {
                // With only double fields there is nothing to freeze.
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
                // Double-checked: the inner test keeps two threads that both saw null from each
                // building a parser.
                if (LocationProto.PARSER == null) {
                    synchronized (LocationProto.class) {
                        if (LocationProto.PARSER == null) {
                            LocationProto.PARSER = new DefaultInstanceBasedParser<LocationProto>(LocationProto.DEFAULT_INSTANCE);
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
    public void writeTo(final CodedOutputStream output) throws IOException {
        final double latitude = this.latitude;
        // Fields go out in number order, and an unwritten coordinate reads back as the default
        // 0.0.
        if (latitude != 0.0) {
            output.writeDouble(1, latitude);
        }
        final double longitude = this.longitude;
        if (longitude != 0.0) {
            output.writeDouble(2, longitude);
        }
    }
    
    @Override
    public int getSerializedSize() {
        final int memoized = this.memoizedSerializedSize;
        // -1 marks the size as not yet computed; any other value is returned without reading the
        // fields.
        if (memoized != -1) {
            return memoized;
        }
        int serializedSize = 0;
        final double latitude = this.latitude;
        // These conditions must stay the same as in writeTo(output) so the computed size equals the
        // bytes written.
        if (latitude != 0.0) {
            // Each double costs 1 tag byte plus 8 data bytes, so with both fields set the size is
            // 9 + 9 = 18.
            serializedSize = CodedOutputStream.computeDoubleSize(1, latitude);
        }
        final double longitude = this.longitude;
        if (longitude != 0.0) {
            serializedSize += CodedOutputStream.computeDoubleSize(2, longitude);
        }
        return this.memoizedSerializedSize = serializedSize;
    }
    
    public static final class Builder extends GeneratedMessageLite.Builder<LocationProto, Builder> implements LocationOrBuilder
    {
        public Builder() {
            super(LocationProto.DEFAULT_INSTANCE);
        }
    }
}

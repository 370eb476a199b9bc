// Stand-in for google.protobuf.Any: protobuf-lite 3.0 ships no well-known types, so this is the
// message as the lite code generator would write it on that runtime.
package com.google.protobuf;

import java.io.IOException;

/** Any: a type URL (field 1) and the serialized message it names (field 2). */
public final class Any extends GeneratedMessageLite<Any, Any.Builder> {
    private static final Any DEFAULT_INSTANCE = new Any();
    private static final Parser<Any> PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);

    /**
     * Public mutable fields stand where generated code keeps private fields behind getTypeUrl()
     * and getValue().
     */
    public String typeUrl = "";
    public ByteString value = ByteString.EMPTY;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Any of(String typeUrl, byte[] value) {
        Any any = new Any();
        any.typeUrl = typeUrl;
        any.value = ByteString.copyFrom(value);
        return any;
    }

    public static Parser<Any> parser() {
        return PARSER;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Any other = (Any) arg1;
                typeUrl = visitor.visitString(!typeUrl.isEmpty(), typeUrl, !other.typeUrl.isEmpty(), other.typeUrl);
                value = visitor.visitByteString(!value.isEmpty(), value, !other.value.isEmpty(), other.value);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                        if (tag == 10) {
                            typeUrl = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            value = input.readBytes();
                        } else if (!input.skipField(tag)) {
                            break;
                        }
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE:
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new Any();
            case NEW_BUILDER:
                return new Builder();
            case GET_PARSER:
                return PARSER;
            default: // IS_INITIALIZED, GET_DEFAULT_INSTANCE
                return DEFAULT_INSTANCE;
        }
    }

    @Override
    public int getSerializedSize() {
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int size = 0;
        if (!typeUrl.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, typeUrl);
        }
        if (!value.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(2, value);
        }
        return memoizedSerializedSize = size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!typeUrl.isEmpty()) {
            output.writeString(1, typeUrl);
        }
        if (!value.isEmpty()) {
            output.writeBytes(2, value);
        }
    }

    /**
     * This builder has no setters, unlike the generated one with setTypeUrl and setValue.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Any, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}

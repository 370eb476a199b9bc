/*
 * Holds a message with an int number, a string name and a repeated list of Any items, and converts
 * it to and from the protobuf wire format. dynamicMethod picks its work by the ordinal of
 * MethodToInvoke. That work is merging another instance through a Visitor, reading fields from a
 * CodedInputStream into this object, freezing the items list, or handing out a new instance, a
 * Builder, the shared DEFAULT_INSTANCE or a lazily built parser. getSerializedSize and writeTo
 * visit the fields in the same order and skip the same default values.
 */
package app.proto.cart;

import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class CartProto extends GeneratedMessageLite<CartProto, CartProto.Builder> implements CartOrBuilder
{
    /**
     * Made immutable in the static block; cases 0, 2 and 6 return it, and every Builder starts
     * from it.
     */
    public static final CartProto DEFAULT_INSTANCE;
    
    /**
     * Built on first request in case 7; volatile, so a thread that sees it non-null also sees a
     * fully constructed parser.
     */
    public static volatile Parser<CartProto> PARSER = null;
    
    /**
     * ORed with the other message's bits during a merge, and only when the visitor is
     * MergeFromVisitor.INSTANCE.
     */
    public int bitField;
    public int number;
    public String name;
    /**
     * Field 3, repeated; when isModifiable is false, the parse case replaces it with mutableCopy
     * before adding.
     */
    public Internal.ProtobufList<Any> items;
    
    static {
        DEFAULT_INSTANCE = new CartProto();
        DEFAULT_INSTANCE.makeImmutable();
    }
    
    public CartProto() {
        // Starting name at "" rather than null keeps the isEmpty calls in the merge,
        // getSerializedSize and writeTo from throwing.
        this.name = "";
        this.items = emptyProtobufList();
    }
    
    @Override
    public final Object dynamicMethod(final MethodToInvoke method, final Object firstArg, final Object secondArg) {
        // The case numbers must follow the order of the MethodToInvoke constants; any other
        // ordinal throws UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0: {
                return CartProto.DEFAULT_INSTANCE;
            }
            case 1: {
                final Visitor visitor = (Visitor) firstArg;
                final CartProto cartProto = (CartProto) secondArg;
                // Each value goes to the visitor with a flag saying whether it differs from its
                // default; e.g. 0 here and 5 on cartProto gives visitInt(false, 0, true, 5).
                this.number = visitor.visitInt(this.number != 0, this.number, cartProto.number != 0, cartProto.number);
                this.name = visitor.visitString(!this.name.isEmpty(), this.name, !cartProto.name.isEmpty(), cartProto.name);
                this.items = visitor.visitList(this.items, cartProto.items);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField |= cartProto.bitField;
                }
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
                            // 8 is field 1 as a varint, (1 << 3) | 0; a repeated field 1
                            // overwrites number, so the last value read wins.
                            if (tag == 8) {
                                this.number = input.readInt32();
                                continue;
                            }
                            // 18 is field 2, length-delimited: (2 << 3) | 2.
                            if (tag == 18) {
                                this.name = input.readStringRequireUtf8();
                                continue;
                            }
                            // 26 is field 3, length-delimited: (3 << 3) | 2; each occurrence
                            // appends one Any, read with Any.parser() and the same registry.
                            if (tag == 26) {
                                if (!this.items.isModifiable()) {
                                    this.items = mutableCopy(this.items);
                                }
                                this.items.add(input.readMessage(Any.parser(), registry));
                                continue;
                            }
                            // Tag 0, or an unknown tag that skipField(tag) refuses, ends the
                            // loop.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    }
                    catch (InvalidProtocolBufferException e) {
                        // Parse failures leave as unchecked exceptions; an IOException is first
                        // wrapped in InvalidProtocolBufferException with its message.
                        throw new RuntimeException(e);
                    }
                    catch (IOException ex) {
                        throw new RuntimeException(new InvalidProtocolBufferException(ex.getMessage()));
                    }
                }
                return CartProto.DEFAULT_INSTANCE;
            }
            // Once the items list is immutable, the next field-3 read swaps in a mutableCopy
            // before adding to it.
            case 3: {
                // Only items needs freezing, since number and name hold an int and an immutable
                // String.
                this.items.makeImmutable();
                return null;
            }
            case 4: {
                return new CartProto();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                return CartProto.DEFAULT_INSTANCE;
            }
            case 7: {
                // The outer test skips the lock once PARSER is set; the inner one stops two
                // threads that both saw null from each building a parser.
                if (CartProto.PARSER == null) {
                    synchronized (CartProto.class) {
                        if (CartProto.PARSER == null) {
                            CartProto.PARSER = new DefaultInstanceBasedParser<CartProto>(CartProto.DEFAULT_INSTANCE);
                        }
                    }
                }
                return CartProto.PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    @Override
    public int getSerializedSize() {
        final int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int index = 0;
        final int number = this.number;
        int size = 0;
        // These skip conditions must match writeTo(output); a field counted but not written, or the
        // reverse, makes the size disagree with the bytes.
        if (number != 0) {
            // size is still 0 here, so plain assignment is enough; number 5 costs one tag byte
            // plus one varint byte, giving 2, while any negative number takes 10 varint bytes.
            size = CodedOutputStream.computeInt32Size(1, number);
        }
        if (!this.name.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.name);
        }
        while (index < this.items.size()) {
            size += CodedOutputStream.computeMessageSize(3, this.items.get(index));
            ++index;
        }
        return this.memoizedSerializedSize = size;
    }
    
    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Fields go out in field-number order, 1, 2, then every item of 3.
        final int number = this.number;
        if (number != 0) {
            output.writeInt32(1, number);
        }
        if (!this.name.isEmpty()) {
            output.writeString(2, this.name);
        }
        for (int i = 0; i < this.items.size(); ++i) {
            output.writeMessage(3, this.items.get(i));
        }
    }
    
    public static final class Builder extends GeneratedMessageLite.Builder<CartProto, Builder> implements CartOrBuilder
    {
        public Builder() {
            super(CartProto.DEFAULT_INSTANCE);
        }
    }
}

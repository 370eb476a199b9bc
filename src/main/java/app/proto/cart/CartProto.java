package app.proto.cart;

import b.b.f.a0;
import b.b.f.b0;
import b.b.f.l;
import b.b.f.n;
import b.b.f.r;
import b.b.f.s;

import java.io.IOException;

/**
 * Message with three fields: number (field 1), name (field 2) and the repeated items (field 3).
 */
public final class CartProto extends n<CartProto, CartProto.Builder> implements CartOrBuilder
{
    public static final CartProto DEFAULT_INSTANCE;
    
    public static volatile a0<CartProto> PARSER = null;
    
    public int bitField;
    public int number;
    public String name;
    public r.c_2<b.b.f.d_2> items;
    
    static {
        DEFAULT_INSTANCE = new CartProto();
        DEFAULT_INSTANCE.f();
    }
    
    public CartProto() {
        this.name = "";
        this.items = (r.c_2<b.b.f.d_2>) (r.c_2) b0.d;
    }
    
    @Override
    public final Object a(final n.j method, final Object firstArg, final Object secondArg) {
        switch (method.ordinal()) {
            case 0: {
                return CartProto.DEFAULT_INSTANCE;
            }
            case 1: {
                final n.k visitor = (n.k) firstArg;
                final CartProto cartProto = (CartProto) secondArg;
                // A zero number or an empty name, on either side, is passed to the visitor as
                // unset.
                this.number = visitor.a(this.number != 0, this.number, cartProto.number != 0, cartProto.number);
                this.name = visitor.a(this.name.isEmpty() ^ true, this.name, cartProto.name.isEmpty() ^ true, cartProto.name);
                this.items = visitor.a(this.items, cartProto.items);
                if (visitor == n.i.a) {
                    this.bitField |= cartProto.bitField;
                }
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
                            // A tag is the field number shifted left by 3 plus the wire type: 8 =
                            // 1<<3|0 (varint), 18 = 2<<3|2 and 26 = 3<<3|2 (length-delimited).
                            if (tag == 8) {
                                this.number = input.h();
                                continue;
                            }
                            if (tag == 18) {
                                this.name = input.k();
                                continue;
                            }
                            if (tag == 26) {
                                // Each field-3 entry appends one element, so repeated entries
                                // build up in the order they arrive.
                                if (!((b.b.f.c_2) this.items).b) {
                                    this.items = n.a(this.items);
                                }
                                this.items.add((b.b.f.d_2) input.a(b.b.f.d_2.g.e(), registry));
                                continue;
                            }
                            // Tag 0, or an unknown tag for which e(tag) returns false, ends the
                            // loop.
                            if (input.e(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    }
                    catch (s e) {
                        // Parse failures leave as unchecked exceptions; an IOException is first
                        // wrapped in s with its message.
                        throw new RuntimeException(e);
                    }
                    catch (IOException ex) {
                        throw new RuntimeException(new s(ex.getMessage()));
                    }
                }
                return CartProto.DEFAULT_INSTANCE;
            }
            // This clears the items flag, so the next field-3 read replaces the list through n.a
            // before adding to it.
            case 3: {
                ((b.b.f.c_2) this.items).b = false;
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
                // Double-checked locking; PARSER is volatile so other threads see the instance
                // only once it is fully built.
                if (CartProto.PARSER == null) {
                    synchronized (CartProto.class) {
                        if (CartProto.PARSER == null) {
                            CartProto.PARSER = new n.c_2<CartProto>(CartProto.DEFAULT_INSTANCE);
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
    public int c() {
        // A stored result other than -1 is returned without recounting.
        final int d = this.d;
        if (d != -1) {
            return d;
        }
        int index = 0;
        final int number = this.number;
        int size = 0;
        // These skip conditions must match a(output); a field counted but not written, or the
        // reverse, makes the size disagree with the bytes.
        if (number != 0) {
            size = b.b.f.j.d(1, number) + 0;
        }
        if (!this.name.isEmpty()) {
            size += b.b.f.j.b(2, this.name);
        }
        while (index < this.items.size()) {
            size += b.b.f.j.b(3, this.items.get(index));
            ++index;
        }
        return this.d = size;
    }
    
    @Override
    public void a(final b.b.f.j output) throws IOException {
        // Fields go out in number order 1, 2, 3; a zero number and an empty name are left out.
        final int number = this.number;
        if (number != 0) {
            output.a(1, number);
        }
        if (!this.name.isEmpty()) {
            output.a(2, this.name);
        }
        for (int i = 0; i < this.items.size(); ++i) {
            output.a(3, this.items.get(i));
        }
    }
    
    public static final class Builder extends n.b_2<CartProto, Builder> implements CartOrBuilder
    {
        public Builder() {
            super(CartProto.DEFAULT_INSTANCE);
        }
    }
}

package app.proto.cart;

import b.b.f.z;

/**
 * Lets CartProto and its Builder be used through one shared type.
 */
public interface CartOrBuilder extends z
{
}

/*
 * Empty marker interface over MessageLiteOrBuilder, implemented by CartProto and its Builder.
 */
package app.proto.cart;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CartOrBuilder extends MessageLiteOrBuilder
{
}

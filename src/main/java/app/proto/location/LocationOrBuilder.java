/*
 * Empty marker interface over MessageLiteOrBuilder, implemented by LocationProto and its Builder.
 */
package app.proto.location;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LocationOrBuilder extends MessageLiteOrBuilder
{
}

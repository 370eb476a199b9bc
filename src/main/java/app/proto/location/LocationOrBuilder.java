package app.proto.location;

import b.b.f.z;

/**
 * Lets LocationProto and its Builder be used through one shared type.
 */
public interface LocationOrBuilder extends z
{
}

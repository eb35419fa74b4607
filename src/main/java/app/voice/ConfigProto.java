package app.voice;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Accessor interface for a generated protobuf message.
 */
public interface ConfigProto extends MessageLiteOrBuilder {
}

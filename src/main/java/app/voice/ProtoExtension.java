package app.voice;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Accessor interface for a generated protobuf message.
 */
public interface ProtoExtension extends MessageLiteOrBuilder {
}

package app.voice;

/**
 * Declares no members of its own and only extends com.google.protobuf.MessageLiteOrBuilder.
 */
public interface SlangProtoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}

package app.voice;

/**
 * Protobuf lite accessor type for a response; it declares no members of its own.
 */
public interface ResponseOrBuilder
        extends
        com.google.protobuf.MessageLiteOrBuilder {
}

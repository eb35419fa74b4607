package app.voice;

/**
 * Protobuf lite accessor type of SlangAppStateMetadataPB; it declares no members of its own.
 */
public interface SlangAppStateMetadataPBOrBuilder
        extends
        com.google.protobuf.MessageLiteOrBuilder {
}

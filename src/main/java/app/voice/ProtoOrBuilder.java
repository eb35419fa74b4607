/*
 * Marker interface that adds nothing to protobuf's MessageLiteOrBuilder.
 */
package app.voice;

public interface ProtoOrBuilder
        extends
        com.google.protobuf.MessageLiteOrBuilder {
}

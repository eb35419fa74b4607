/*
 * Marker interface for a protobuf message type, declaring no members of its own.
 */
package app.voice;

public interface ProtoOptionsC extends com.google.protobuf.MessageLiteOrBuilder {
}

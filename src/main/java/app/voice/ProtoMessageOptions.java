/*
 * Groups a protobuf lite message type with its builder; adds no members.
 */
package app.voice;

public interface ProtoMessageOptions extends com.google.protobuf.MessageLiteOrBuilder {
}

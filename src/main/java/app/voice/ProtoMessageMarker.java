/*
 * Marker interface that adds nothing to protobuf's MessageLiteOrBuilder.
 */
package app.voice;

public interface ProtoMessageMarker extends com.google.protobuf.MessageLiteOrBuilder {
}

/*
 * Marker interface adding nothing to protobuf's MessageLiteOrBuilder.
 */
package app.voice;

public interface ProtoMessageOrBuilder2 extends com.google.protobuf.MessageLiteOrBuilder {
}

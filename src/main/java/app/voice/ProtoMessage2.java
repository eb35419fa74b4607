/*
 * Marker interface that adds no members to protobuf's MessageLiteOrBuilder.
 */
package app.voice;

public interface ProtoMessage2 extends com.google.protobuf.MessageLiteOrBuilder {}

/*
 * Marker interface grouping protobuf lite messages and builders under one type.
 */
package app.voice;

public interface ProtoMessage extends com.google.protobuf.MessageLiteOrBuilder {
}

/*
 * Adds no members; it names protobuf's MessageLiteOrBuilder as an app type.
 */
package app.voice;

public interface ProtoMessageType extends com.google.protobuf.MessageLiteOrBuilder {
}

/*
 * Names a protobuf MessageLiteOrBuilder type here, adding no members of its own.
 */
package app.voice;

public interface ConfigOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

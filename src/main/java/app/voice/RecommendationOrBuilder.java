/*
 * Protobuf-lite read interface with no members of its own beyond MessageLiteOrBuilder.
 */
package app.voice;

public interface RecommendationOrBuilder
    extends
    com.google.protobuf.MessageLiteOrBuilder {
}

package app.voice;

/**
 * Declares no members of its own and only extends com.google.protobuf.f0_2.
 */
public interface SlangProtoOrBuilder extends com.google.protobuf.f0_2 {
}

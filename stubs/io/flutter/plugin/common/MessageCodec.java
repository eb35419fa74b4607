/* Stand-in for the Flutter engine's API (io.flutter), which no registry serves: only the members this code calls. */
package io.flutter.plugin.common;

/** How messages of one kind cross the channel; inside one process the stand-in hands them on as they are. */
public interface MessageCodec<T> {
}

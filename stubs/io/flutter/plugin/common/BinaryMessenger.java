/* Stand-in for the Flutter engine's API (io.flutter), which no registry serves: only the members this code calls. */
package io.flutter.plugin.common;

/** One end of the engine's channels; method calls travel as plain Java objects, with no codec. */
public interface BinaryMessenger {
    /** Sends a call to the handler that the other end registered for this channel name. */
    void send(String channel, MethodCall call, MethodChannel.Result reply);

    /** Registers (or, with null, removes) the handler for calls that reach this end. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}

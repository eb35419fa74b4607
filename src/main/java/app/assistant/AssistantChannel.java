package app.assistant;

import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

/**
 * The Flutter side of the assistant: the method channel that the callbacks and tasks call Dart
 * through, and the flow handlers that are waiting for Dart's answer.
 */
final class AssistantChannel
{
    final MethodChannel methodChannel;
    ResolutionHandler        resolutionHandler;
    RetailNavigationHandler  navigationHandler;
    OrderManagementHandler   orderHandler;
    PendingResolutionHandler pendingHandler;

    AssistantChannel (MethodChannel methodChannel)
    {
        this.methodChannel = methodChannel;
    }

    /** A call to Dart that failed is logged; the assistant goes on. */
    void reportError (Exception e)
    {
        Log.e("AssistantChannel", String.valueOf(e.getLocalizedMessage()), e);
    }
}

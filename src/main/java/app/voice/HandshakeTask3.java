/*
 * Runs a server handshake on the calling thread. It builds request bytes from the key set and
 * posts them with argument 9. The returned AppHandshake is validated against the same keys, and
 * success or failure is reported through the request's callback.
 */
package app.voice;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public final class HandshakeTask3 implements Runnable {
  public final Set requestKeys;
  public final EventRequest session;

  public HandshakeTask3(HashSet requestKeys, EventRequest eventRequest) {
    this.requestKeys = requestKeys;
    this.session = eventRequest;
  }

  @Override
  public final void run() {
    Set keys = requestKeys;
    EventRequest eventRequest = session;
    try {
      AppHandshake appHandshake =
          (AppHandshake)
              NetworkRequestProcessor.postBytes(
                  ViewHighlighter.buildHandshakeRequestBytes(keys), 9, eventRequest);
      NetworkRequestProcessor.validateHandshake(appHandshake, keys);
      eventRequest.callback.onSuccess(appHandshake, eventRequest);
    } catch (IOException e) {
      SlangLogger.logError(
          "NetworkRequestProcessor", "Error while initiating handshake with server", null);
      ErrorReporter error =
          new ErrorReporter(
              ErrorReporter.ErrorCode.HANDSHAKE_ERROR,
              null,
              "NetworkRequestProcessor",
              e.getLocalizedMessage());
      eventRequest.callback.onFailure(error, eventRequest);
    }
  }
}

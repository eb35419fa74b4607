/*
 * Receives a request's outcome: parsed success, failure error, or a plain text message.
 */
package app.voice;

public interface ErrorCallback {
  void onSuccess(ResponseParser response, EventRequest request);
  void onFailure(ErrorReporter error, EventRequest request);
  void onMessage(String message);
}

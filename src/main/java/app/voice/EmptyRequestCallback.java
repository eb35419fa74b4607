package app.voice;

/** A request callback that ignores the answer (for requests made only to warm the server up). */
public final class EmptyRequestCallback implements ErrorCallback {
    @Override
    public void onSuccess(ResponseParser response, EventRequest request) {
    }

    @Override
    public void onFailure(ErrorReporter error, EventRequest request) {
    }

    @Override
    public void onMessage(String message) {
    }
}

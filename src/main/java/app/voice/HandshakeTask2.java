/*
 * Builds a handshake request from a set of names and sends it as bytes through
 * NetworkRequestProcessor.postBytes with the argument 9. This task never calls a success callback
 * itself. On IOException it logs the failure and reports a HANDSHAKE_ERROR to the request's
 * callback.
 */
package app.voice;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public final class HandshakeTask2 implements Runnable {
    public final Set names;
    public final EventRequest params;

    public HandshakeTask2(HashSet names, EventRequest params) {
        this.names = names;
        this.params = params;
    }

    @Override
    public final void run() {
        EventRequest params = this.params;
        try {
            NetworkRequestProcessor.postBytes(ViewHighlighter.buildHandshakeRequestBytes(names), 9, params);
        } catch (IOException ex) {
            SlangLogger.logError("NetworkRequestProcessor", "Error while initiating handshake with server", (Throwable) null);
            params.callback.onFailure(new ErrorReporter(ErrorReporter.ErrorCode.HANDSHAKE_ERROR, (Throwable) null, "NetworkRequestProcessor", ex.getLocalizedMessage()), params);
        }
    }
}

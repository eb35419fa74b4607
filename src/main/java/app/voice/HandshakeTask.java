/*
 * Runs one handshake: builds request bytes for the locale set, hex-encodes them and sends them
 * through NetworkRequestProcessor. It then validates the response against the same locales and
 * reports the result to callback.callback. An IOException from any of these steps becomes
 * onFailure with HANDSHAKE_ERROR; other exceptions are not caught here.
 */
package app.voice;

import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class HandshakeTask implements Runnable {
    public final Set<Locale> payloads;
    public final EventRequest callback;

    public HandshakeTask(HashSet<Locale> payloads, EventRequest callback) {
        this.payloads = payloads;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            final byte[] handshakeRequestData = ViewHighlighter.buildHandshakeRequestBytes(payloads);
            // Upper-case hex encoding of the request bytes
            final char[] hexDigits = "0123456789ABCDEF".toCharArray();
            final char[] hexChars = new char[handshakeRequestData.length * 2];
            for (int i = 0; i < handshakeRequestData.length; i++) {
                // Masking with 0xff stops sign extension: byte 0xAF is -81 and becomes 175, giving
                // digits 175>>>4 = 10 ('A') and 175&0xf = 15 ('F'). Unmasked, the high-nibble
                // index would fall far outside the table.
                final int value = handshakeRequestData[i] & 0xff;
                final int pos = i * 2;
                hexChars[pos] = hexDigits[value >>> 4];
                hexChars[pos + 1] = hexDigits[value & 0xf];
            }
            AppHandshake handshakeResponse = (AppHandshake) NetworkRequestProcessor.getPayloadResponse(new String(hexChars), callback);
            NetworkRequestProcessor.validateHandshake(handshakeResponse, payloads);
            callback.callback.onSuccess(handshakeResponse, callback);
        } catch (IOException ioex) {
            SlangLogger.logError("NetworkRequestProcessor",
                    "Error while initiating handshake with server", null);
            final ErrorReporter resultStatus = new ErrorReporter(
                    ErrorReporter.ErrorCode.HANDSHAKE_ERROR, null,
                    "NetworkRequestProcessor",
                    ioex.getLocalizedMessage());
            callback.callback.onFailure(resultStatus, callback);
        }
    }
}

/*
 * Copies a translate reply out of a protocol-buffer response. Source and target text come from the
 * translate response, and session id, request id and error string come from its header. All five
 * values are set once in the constructor and never change afterward.
 */
package app.voice;

import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangResponsePB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangTranslateResponsePB;

public final class TranslateResult extends ResponseParser {
    public final String sourceText;
    public final String targetText;
    public final String sessionId;
    public final String requestId;
    public final String message;

    public TranslateResult(final SlangProtocolPB$SlangResponsePB response) {
        final SlangProtocolPB$SlangTranslateResponsePB translateResponse = response.getTranslateResponse();

        this.sourceText = translateResponse.getSourceText();
        this.targetText = translateResponse.getTargetText();
        this.sessionId = translateResponse.getHeader().getSessionId();
        this.requestId = translateResponse.getHeader().getRequestId();
        this.message = translateResponse.getHeader().getErrorString();
    }
}

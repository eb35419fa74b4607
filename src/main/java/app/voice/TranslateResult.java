package app.voice;

import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangResponsePB;
import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangTranslateResponsePB;

public final class TranslateResult extends ResponseParser {
    /**
     * Protobuf getters return default instances, never null, so an absent translate response
     * yields default field values rather than an exception.
     */
    public TranslateResult(final SlangProtocolPB$SlangResponsePB response) {
        final SlangProtocolPB$SlangTranslateResponsePB translateResponse = response.getTranslateResponse();

        final String sourceText = translateResponse.getSourceText();
        final String targetText = translateResponse.getTargetText();
        final String sessionId = translateResponse.getHeader().getSessionId();
        final String requestId = translateResponse.getHeader().getRequestId();
        final String message = translateResponse.getHeader().getErrorString();
    }
}

/*
 * Decodes a server response from a stream or a buffer and wraps it in the class for its type.
 * parse handles ordinals 2, 3 and 4 as IntentResponse, AppHandshake and GenericResponse and
 * returns null for ordinal 0; parseBuffer handles only ordinal 2. Any other ordinal posts an
 * INVALID_RESPONSE_FROM_SERVER ErrorEvent and returns null, so callers must handle null. Protobuf
 * decoding failures surface as IOException.
 */
package app.voice;

import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangResponsePB;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Locale;

public class ResponseParser {
    public static ResponseParser parse(InputStream inputStream, Locale locale) throws IOException {
        ResponseParser response = null;
        final SlangProtocolPB$SlangResponsePB parsedMessage = SlangProtocolPB$SlangResponsePB.parseFrom(inputStream);
        ResponseType proto = parsedMessage.getType();
        // The response type is matched by its ordinal
        switch (proto.ordinal()) {
            // Ordinal 0 returns null without posting an error, unlike the default branch.
            case 0:
                break;
            case 2:
                response = new IntentResponse(parsedMessage, locale);
                break;
            case 3:
                response = new AppHandshake(parsedMessage, locale);
                break;
            case 4:
                response = new GenericResponse(parsedMessage);
                break;
            // Ordinal 1 and any ordinal above 4 arrive here.
            default:
                ErrorReporter error = new ErrorReporter(
                        ErrorReporter.ErrorCode.INVALID_RESPONSE_FROM_SERVER,
                        null,
                        "SlangResponse",
                        "Unexpected response type: " + proto.name());
                StateMachine.getInstance().postEvent(new ErrorEvent(error, null));
                break;
        }

        return response;
    }

    /**
     * Buffer variant for intent responses only; a handshake or generic response given here is
     * reported as unexpected and yields null.
     */
    public static IntentResponse parseBuffer(ByteBuffer buffer, Locale locale) throws IOException {
        IntentResponse response = null;
        final SlangProtocolPB$SlangResponsePB parsedMessage = SlangProtocolPB$SlangResponsePB.parseFrom(buffer);
        ResponseType proto = parsedMessage.getType();
        switch (proto.ordinal()) {
            case 2:
                response = new IntentResponse(parsedMessage, locale);
                break;
            default:
                ErrorReporter error = new ErrorReporter(
                        ErrorReporter.ErrorCode.INVALID_RESPONSE_FROM_SERVER,
                        null,
                        "SlangResponse",
                        "Unexpected response type: " + proto.name());
                StateMachine.getInstance().postEvent(new ErrorEvent(error, null));
                break;
        }

        return response;
    }

}

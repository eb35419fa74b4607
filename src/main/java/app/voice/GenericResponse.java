package app.voice;

import in.sydatia.internal.common.io.networking.protobuf.SlangProtocolPB$SlangResponsePB;

/** A server answer with no payload of its own kind; it keeps the parsed message. */
public final class GenericResponse extends ResponseParser {
    public final SlangProtocolPB$SlangResponsePB response;

    public GenericResponse(SlangProtocolPB$SlangResponsePB response) {
        this.response = response;
    }
}

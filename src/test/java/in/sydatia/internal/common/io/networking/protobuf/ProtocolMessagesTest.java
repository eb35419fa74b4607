/*
 * Round-trips the protocol buffer messages exchanged with the voice server. Requests the app
 * builds go through sent, which serialises them, parses them back and demands equality. Messages
 * the app only reads are instead assembled by wire from raw tagged fields and parsed, so field
 * numbers and wire types are checked against bytes written independently of the generated code.
 * Further cases cover enum numbers outside the known set, the last-set oneof member winning,
 * nested list and composite entities, and bytes of unread fields surviving re-serialisation.
 */
package in.sydatia.internal.common.io.networking.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.voice.ActionType;
import app.voice.AudioEncoding;
import app.voice.IntentStatus;
import app.voice.OsType;
import app.voice.RequestType;
import app.voice.ResponseStatus;
import app.voice.ResponseType;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;

import org.junit.Test;

/** V16: the protocol messages the voice engine sends and reads keep their fields on the wire. */
public class ProtocolMessagesTest {
    /** Writes raw fields as the server would, for messages whose builders set nothing. */
    private interface Fields {
        /**
         * Implementations write tagged fields into whatever stream they are handed; wire supplies
         * that stream and collects the bytes.
         */
        void write(CodedOutputStream out) throws IOException;
    }

    /**
     * Returns the encoded fields as a ByteString, so one hand-built message can be nested inside
     * another as a length-delimited field. The analytics and handshake cases nest this way three
     * and four levels deep.
     */
    private static ByteString wire(Fields fields) throws IOException {
        ByteString.Output bytes = ByteString.newOutput();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        // CodedOutputStream buffers its writes, so without flush the returned ByteString could
        // miss the tail of the fields.
        out.flush();
        return bytes.toByteString();
    }

    /**
     * Builds a string-valued entity. It is used as a map value inside header(), as a standalone
     * message in the intent response, and as list members in the entity case.
     */
    private static SlangProtocolPB$SlangEntityPB entity(String key, String value) {
        SlangProtocolPB$SlangEntityPB.Builder b = SlangProtocolPB$SlangEntityPB.newBuilder();
        b.setKey(key);
        b.setStrVal(value);
        return b.build();
    }

    /**
     * Builds a header whose context stack holds one item. That item carries an enum, a repeated
     * string, a string map and a message map, so each of these field kinds crosses the wire. Every
     * call builds an equal header, which the audio case relies on when it compares a parsed header
     * with a fresh header().
     */
    private static SlangProtocolPB$SlangRequestHeaderPB header() {
        SlangProtocolPB$SlangContextItemPB.ContextItemBuilder item = SlangProtocolPB$SlangContextItemPB.newBuilder();
        item.setIntentString("book_ticket");
        item.setIntentStatus(IntentStatus.INTENT_STATUS_CONFIRMED);
        item.addAllEntitiesToResolve(new ArrayList<>(Arrays.asList("date")));
        HashMap<String, String> resolved = new HashMap<>();
        resolved.put("city", "Pune");
        item.putAllResolvedEntities(resolved);
        HashMap<String, SlangProtocolPB$SlangEntityPB> objects = new HashMap<>();
        objects.put("city", entity("city", "Pune"));
        item.putAllResolvedEntityObjects(objects);
        SlangProtocolPB$SlangContextPB.Builder context = SlangProtocolPB$SlangContextPB.newBuilder();
        context.addStack(item.build());
        SlangProtocolPB$SlangRequestHeaderPB.Builder header = SlangProtocolPB$SlangRequestHeaderPB.newBuilder();
        header.setAppId("app-1");
        header.setSessionId("s-7");
        header.setTimestamp(42L);
        header.setContext(context.build());
        return header.build();
    }

    /**
     * Returns the parsed copy, not the original, so callers assert on what was actually read from
     * the bytes.
     */
    private static SlangProtocolPB$SlangRequestPB sent(SlangProtocolPB$SlangRequestPB request) throws IOException {
        SlangProtocolPB$SlangRequestPB back = SlangProtocolPB$SlangRequestPB.parseFrom(request.toByteArray());
        assertEquals(request, back);
        return back;
    }

    @Test
    public void requestsTheEngineSendsComeBackWhole() throws IOException {
        SlangProtocolPB$SlangHandshakeRequestPB.HandshakeRequestBuilder hs = SlangProtocolPB$SlangHandshakeRequestPB.newBuilder();
        // A LinkedHashSet keeps insertion order, so the repeated field can be compared with the
        // list en-IN, hi-IN in that exact order.
        hs.setHeader2(header());
        hs.addAllRequestedLanguages2(new LinkedHashSet<>(Arrays.asList("en-IN", "hi-IN")));
        hs.setAndroidPlatform();
        SlangProtocolPB$SlangRequestPB.RequestBuilder req = SlangProtocolPB$SlangRequestPB.newBuilder();
        req.setType(RequestType.REQUEST_HANDSHAKE);
        req.setHandshakeRequest(hs.build());
        SlangProtocolPB$SlangHandshakeRequestPB handshake = sent(req.build()).getHandshakeRequest();
        assertEquals(Arrays.asList("en-IN", "hi-IN"), handshake.getRequestedLanguagesList());
        // getStack(0) is the single item header() pushed. Its enum and both maps are read only
        // after the round trip.
        SlangProtocolPB$SlangContextItemPB item = handshake.getHeader().getContext().getStack(0);
        assertEquals(IntentStatus.INTENT_STATUS_CONFIRMED, item.getIntentStatus());
        assertEquals("Pune", item.getResolvedEntitiesMap().get("city"));
        assertEquals("Pune", item.getResolvedEntityObjectsMap().get("city").getStrVal());

        SlangProtocolPB$SlangTextRequestPB.Builder text = SlangProtocolPB$SlangTextRequestPB.newBuilder();
        text.setHeader(header());
        text.setText("two tickets to Pune");
        text.setIsStrictIntentMode(true);
        req = SlangProtocolPB$SlangRequestPB.newBuilder();
        req.setType(RequestType.REQUEST_TEXT);
        req.setTextRequest(text.build());
        SlangProtocolPB$SlangRequestPB back = sent(req.build());
        assertEquals(RequestType.REQUEST_TEXT, back.getType());
        assertEquals("two tickets to Pune", back.getTextRequest().getText());
        assertTrue(back.getTextRequest().getIsStrictIntentMode());

        SlangProtocolPB$SlangRecommendationRequestPB.SlangRecommendationRequestBuilder rec =
                SlangProtocolPB$SlangRecommendationRequestPB.newBuilder();
        rec.setDeviceId("dev-9");
        // move sets the value that the later assertion reads back through getEngineType.
        rec.move("ranker");
        rec.setNumRecommendations(3);
        rec.addAllSearchQueries(Arrays.asList("rice", "dal"));
        req = SlangProtocolPB$SlangRequestPB.newBuilder();
        req.setType(RequestType.REQUEST_RECOMMENDATION);
        req.setRecommendationRequest(rec.build());
        SlangProtocolPB$SlangRecommendationRequestPB recommendation = sent(req.build()).getRecommendationRequest();
        assertEquals("ranker", recommendation.getEngineType());
        assertEquals(Arrays.asList("rice", "dal"), recommendation.getSearchQueriesList());

        // The header is nested at field 1 as the bytes of a serialised header(). Parsing it back
        // must therefore give a message equal to a freshly built header(). Field 3 holding enum
        // number 1 must read as LINEAR16.
        ByteString headerBytes = header().toByteString();
        SlangProtocolPB$SlangAudioRequestPB audio = SlangProtocolPB$SlangAudioRequestPB.parseFrom(wire(o -> {
            o.writeBytes(1, headerBytes);
            o.writeEnum(3, 1);
            o.writeBytes(4, ByteString.copyFromUtf8("pcm"));
            o.writeInt32(5, 16000);
        }));
        assertEquals(AudioEncoding.LINEAR16, audio.getEncoding());
        assertEquals(16000, audio.getSampleRateHz());
        assertEquals(header(), audio.getHeader());
        // Serialising the parsed message and parsing it again must give an equal message, so
        // nothing that was read is lost on the way back out.
        assertEquals(audio, SlangProtocolPB$SlangAudioRequestPB.parseFrom(audio.toByteArray()));

        // Field 1 is a header with 99 at its field 5, read back as getSendTimestamp. Field 2 holds
        // one event. Inside the event, field 3 is a map entry in the protobuf map encoding, with
        // the key at 1 and the value at 2, which is why it appears in getEventDataMap.
        SlangProtocolPB$SlangAnalyticsEventPB analytics = SlangProtocolPB$SlangAnalyticsEventPB.parseFrom(wire(o -> {
            o.writeBytes(1, wire(h -> h.writeInt64(5, 99L)));
            // Field 2 is written once, so the repeated events field holds a single element at
            // index 0.
            o.writeBytes(2, wire(e -> {
                e.writeInt64(1, 7L);
                e.writeString(2, "intent_complete");
                e.writeBytes(3, wire(m -> {
                    m.writeString(1, "intent");
                    m.writeString(2, "book_ticket");
                }));
            }));
        }));
        assertEquals(99L, analytics.getHeader().getSendTimestamp());
        assertEquals("intent_complete", analytics.getEvents(0).getEventType());
        assertEquals("book_ticket", analytics.getEvents(0).getEventDataMap().get("intent"));
        assertEquals(analytics, SlangProtocolPB$SlangAnalyticsEventPB.parseFrom(analytics.toByteArray()));
    }

    @Test
    public void responsesTheEngineReadsParse() throws IOException {
        SlangProtocolPB$SlangEntityPB city = entity("city", "Pune");
        // One status header is shared by the intent and translate responses. Field 4 is read back
        // as the session id, enum 2 at field 5 as STATUS_PARTIAL, and field 6 as the translate
        // header's getErrorString.
        ByteString status = wire(h -> {
            h.writeString(3, "req-1");
            h.writeString(4, "s-7");
            h.writeEnum(5, 2);
            h.writeString(6, "partial");
        });
        SlangProtocolPB$SlangResponsePB intent = SlangProtocolPB$SlangResponsePB.parseFrom(wire(o -> {
            // Type 2 reads as RESPONSE_INTENT, and the intent body sits at field 4.
            o.writeEnum(1, 2);
            o.writeBytes(4, wire(i -> {
                i.writeBytes(1, status);
                i.writeString(3, "book_ticket");
                // writeMessage produces the same length-delimited form that writeBytes does for
                // nested bytes, so city must come back equal in getEntitiesList.
                i.writeMessage(4, city);
                i.writeString(6, "ticket to pune");
            }));
        }));
        assertEquals(ResponseType.RESPONSE_INTENT, intent.getType());
        SlangProtocolPB$SlangIntentResponsePB ir = intent.getIntentResponse();
        assertEquals(ResponseStatus.STATUS_PARTIAL, ir.getHeader().getStatus());
        assertEquals("s-7", ir.getHeader().getSessionId());
        assertEquals("book_ticket", ir.getIntentString());
        assertEquals(Arrays.asList(city), ir.getEntitiesList());

        // HandshakeManager's forced empty handshake: an empty oneof member is still seen.
        SlangProtocolPB$SlangResponsePB.Builder empty = SlangProtocolPB$SlangResponsePB.newBuilder();
        // A default-valued message still sets its oneof case. It is written as a zero-length
        // field, so hasHandshakeResponse survives the round trip.
        empty.setHandshakeResponse(SlangProtocolPB$SlangHandshakeResponsePB.newBuilder().build());
        assertTrue(SlangProtocolPB$SlangResponsePB.parseFrom(empty.build().toByteArray()).hasHandshakeResponse());

        // The journey has its name at 1 and nested messages at 4 and 7. Only the name and the
        // app-states count are read through getters.
        ByteString journey = wire(j -> {
            j.writeString(1, "checkout");
            j.writeBytes(4, wire(a -> a.writeString(1, "cart")));
            j.writeBytes(7, wire(n -> n.writeString(3, "open_cart")));
        });
        // Type 3 reads as RESPONSE_HANDSHAKE, with its body at field 5. Inside the body, field 5
        // is a map entry keyed en-IN, and its value nests the journey at field 11. This is the
        // path that getLanguageAppMetadataMap().get("en-IN").getUserJourneys(0) follows.
        SlangProtocolPB$SlangResponsePB handshake = SlangProtocolPB$SlangResponsePB.parseFrom(wire(o -> {
            o.writeEnum(1, 3);
            o.writeBytes(5, wire(h -> {
                h.writeString(2, "token-5");
                h.writeBytes(5, wire(e -> {
                    e.writeString(1, "en-IN");
                    e.writeBytes(2, wire(m -> {
                        m.writeString(1, "retail");
                        m.writeBytes(11, journey);
                    }));
                }));
            }));
        }));
        assertEquals(ResponseType.RESPONSE_HANDSHAKE, handshake.getType());
        SlangProtocolPB$SlangHandshakeResponsePB hr = handshake.getHandshakeResponse();
        assertEquals("token-5", hr.getSessionToken());
        SlangProtocolPB$SlangUserJourneyPB uj = hr.getLanguageAppMetadataMap().get("en-IN").getUserJourneys(0);
        assertEquals("checkout", uj.getName());
        assertEquals(1, uj.getAppStatesMetadataCount());
        // Fields the app does not read still go back to the server unchanged.
        assertEquals(journey, uj.toByteString());

        // Type 1 reads as RESPONSE_TRANSLATE, with its body at field 3. The shared status header
        // is reused, and fields 2 and 4 come back as the target and source text.
        SlangProtocolPB$SlangResponsePB translate = SlangProtocolPB$SlangResponsePB.parseFrom(wire(o -> {
            o.writeEnum(1, 1);
            o.writeBytes(3, wire(t -> {
                t.writeBytes(1, status);
                t.writeString(2, "two tickets");
                t.writeFloat(3, 0.5f);
                t.writeString(4, "do ticket");
            }));
        }));
        assertEquals(ResponseType.RESPONSE_TRANSLATE, translate.getType());
        SlangProtocolPB$SlangTranslateResponsePB tr = translate.getTranslateResponse();
        assertEquals("do ticket", tr.getSourceText());
        assertEquals("two tickets", tr.getTargetText());
        assertEquals("partial", tr.getHeader().getErrorString());
    }

    @Test
    public void unknownEnumNumbersAndLaterOneofMembers() throws IOException {
        // Type 9 at field 1, and status 7 inside a nested intent header, have no constant. Proto3
        // enums keep such numbers: the getter returns UNRECOGNIZED while getTypeValue still yields
        // 9.
        SlangProtocolPB$SlangResponsePB odd = SlangProtocolPB$SlangResponsePB.parseFrom(wire(o -> {
            o.writeEnum(1, 9);
            o.writeBytes(4, wire(i -> i.writeBytes(1, wire(h -> h.writeEnum(5, 7)))));
        }));
        assertEquals(ResponseType.UNRECOGNIZED, odd.getType());
        assertEquals(9, odd.getTypeValue());
        assertEquals(ResponseStatus.UNRECOGNIZED, odd.getIntentResponse().getHeader().getStatus());
        // The platform enum at field 3 with value 4 also falls to UNRECOGNIZED. By contrast, 3 at
        // field 1 of a steps action is a known number and reads as STEPS.
        assertEquals(OsType.UNRECOGNIZED, SlangProtocolPB$SlangHandshakeRequestPB.parseFrom(wire(o -> o.writeEnum(3, 4))).getPlatform());
        assertEquals(ActionType.STEPS, SlangProtocolPB$SlangStepsActionPB.parseFrom(wire(o -> o.writeEnum(1, 3))).getType());

        SlangProtocolPB$SlangRequestPB.RequestBuilder req = SlangProtocolPB$SlangRequestPB.newBuilder();
        // Setting a second member of the request oneof replaces the first. After the round trip
        // the text request is absent and the case is HANDSHAKE_REQUEST.
        req.setTextRequest(SlangProtocolPB$SlangTextRequestPB.getDefaultInstance());
        req.setHandshakeRequest(SlangProtocolPB$SlangHandshakeRequestPB.getDefaultInstance());
        SlangProtocolPB$SlangRequestPB back = sent(req.build());
        assertFalse(back.hasTextRequest());
        assertEquals(SlangProtocolPB$SlangRequestPB.RequestCase.HANDSHAKE_REQUEST, back.getRequestCase());
    }

    @Test
    public void entityKeepsItsListAndCompositeValues() throws IOException {
        // Builds a list entity whose third member is itself a composite entity with a map value.
        // Repeated, nested and map fields of the same type are therefore checked together.
        SlangProtocolPB$SlangEntityPB.Builder trip = SlangProtocolPB$SlangEntityPB.newBuilder();
        trip.setKey("trip");
        trip.setIsComposite(true);
        trip.putCompositeValues("from", entity("city", "Pune"));
        SlangProtocolPB$SlangEntityPB.Builder list = SlangProtocolPB$SlangEntityPB.newBuilder();
        list.setKey("trip");
        list.setIsList(true);
        list.addListValues(entity("city", "Pune"));
        list.addListValues(entity("city", "Goa"));
        list.addListValues(trip.build());
        SlangProtocolPB$SlangEntityPB sentEntity = list.build();
        SlangProtocolPB$SlangEntityPB back = SlangProtocolPB$SlangEntityPB.parseFrom(sentEntity.toByteArray());
        assertEquals(sentEntity, back);
        assertEquals("Goa", back.getListValues(1).getStrVal());
        assertEquals("Pune", back.getListValues(2).getCompositeValuesMap().get("from").getStrVal());
    }
}

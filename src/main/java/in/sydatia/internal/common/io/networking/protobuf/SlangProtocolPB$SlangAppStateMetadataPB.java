package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.SlangAppStateMetadataPBOrBuilder;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code SlangAppStateMetadataPB}: an entry of SlangUserJourneyPB.app_states_metadata (field 4).
 * Nothing in the app reads or sets its fields, so it declares none: what the server sends stays in
 * the unknown fields and is written back unchanged.
 */
public final class SlangProtocolPB$SlangAppStateMetadataPB extends
    GeneratedMessageLite<
        SlangProtocolPB$SlangAppStateMetadataPB, SlangProtocolPB$SlangAppStateMetadataPB.Builder> implements
    SlangAppStateMetadataPBOrBuilder {
  public static final SlangProtocolPB$SlangAppStateMetadataPB DEFAULT_INSTANCE;
  public static volatile Parser<SlangProtocolPB$SlangAppStateMetadataPB> PARSER;

  static {
    SlangProtocolPB$SlangAppStateMetadataPB defaultInstance = new SlangProtocolPB$SlangAppStateMetadataPB();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      SlangProtocolPB$SlangAppStateMetadataPB.class, defaultInstance);
  }

  public static SlangProtocolPB$SlangAppStateMetadataPB getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SlangProtocolPB$SlangAppStateMetadataPB prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code SlangAppStateMetadataPB}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SlangProtocolPB$SlangAppStateMetadataPB, Builder> implements
      SlangAppStateMetadataPBOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SlangProtocolPB$SlangAppStateMetadataPB();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          String info = "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SlangProtocolPB$SlangAppStateMetadataPB> parser = PARSER;
        if (parser == null) {
          synchronized (SlangProtocolPB$SlangAppStateMetadataPB.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SlangProtocolPB$SlangAppStateMetadataPB>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }

  public static Parser<SlangProtocolPB$SlangAppStateMetadataPB> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

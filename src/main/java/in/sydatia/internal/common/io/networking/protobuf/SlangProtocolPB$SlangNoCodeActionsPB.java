package in.sydatia.internal.common.io.networking.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * Protobuf type {@code SlangNoCodeActionsPB}: SlangUserJourneyPB.no_code_actions (field 7).
 * The journey's no-code actions, one per OS type.
 */
public final class SlangProtocolPB$SlangNoCodeActionsPB extends
    GeneratedMessageLite<
        SlangProtocolPB$SlangNoCodeActionsPB, SlangProtocolPB$SlangNoCodeActionsPB.Builder> implements
    MessageLiteOrBuilder {
  public static final SlangProtocolPB$SlangNoCodeActionsPB DEFAULT_INSTANCE;
  public static volatile Parser<SlangProtocolPB$SlangNoCodeActionsPB> PARSER;

  static {
    SlangProtocolPB$SlangNoCodeActionsPB defaultInstance = new SlangProtocolPB$SlangNoCodeActionsPB();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      SlangProtocolPB$SlangNoCodeActionsPB.class, defaultInstance);
  }

  public static final int ACTIONS_FIELD_NUMBER = 1;
  public Internal.ProtobufList<SlangProtocolPB$SlangNoCodeActionMapPB> actions_ = emptyProtobufList();

  /** <code>repeated SlangNoCodeActionMapPB actions = 1;</code> */
  public List<SlangProtocolPB$SlangNoCodeActionMapPB> getActionsList() {
    return actions_;
  }

  public static SlangProtocolPB$SlangNoCodeActionsPB getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SlangProtocolPB$SlangNoCodeActionsPB prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code SlangNoCodeActionsPB}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SlangProtocolPB$SlangNoCodeActionsPB, Builder> implements
      MessageLiteOrBuilder {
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
        return new SlangProtocolPB$SlangNoCodeActionsPB();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"actions_", SlangProtocolPB$SlangNoCodeActionMapPB.class};
          String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SlangProtocolPB$SlangNoCodeActionsPB> parser = PARSER;
        if (parser == null) {
          synchronized (SlangProtocolPB$SlangNoCodeActionsPB.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SlangProtocolPB$SlangNoCodeActionsPB>(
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

  public static Parser<SlangProtocolPB$SlangNoCodeActionsPB> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

package in.sydatia.internal.common.io.networking.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * Protobuf type {@code SlangNoCodeActionPB}: SlangNoCodeActionMapPB.no_code_action (field 2).
 * What the app does by itself for an app state of the journey: the conditions (outcome names) it
 * reports and the action it takes (a URI or an Activity).
 */
public final class SlangProtocolPB$SlangNoCodeActionPB extends
    GeneratedMessageLite<
        SlangProtocolPB$SlangNoCodeActionPB, SlangProtocolPB$SlangNoCodeActionPB.Builder> implements
    MessageLiteOrBuilder {
  public static final SlangProtocolPB$SlangNoCodeActionPB DEFAULT_INSTANCE;
  public static volatile Parser<SlangProtocolPB$SlangNoCodeActionPB> PARSER;

  static {
    SlangProtocolPB$SlangNoCodeActionPB defaultInstance = new SlangProtocolPB$SlangNoCodeActionPB();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      SlangProtocolPB$SlangNoCodeActionPB.class, defaultInstance);
  }

  public static final int APP_STATE_FIELD_NUMBER = 1;
  public static final int CONDITIONS_FIELD_NUMBER = 2;
  public static final int ACTION_FIELD_NUMBER = 3;
  public String appState_ = "";
  public Internal.ProtobufList<SlangProtocolPB$SlangNoCodeActionConditionNamePB> conditions_ = emptyProtobufList();
  public SlangProtocolPB$SlangActionPB action_;

  /** <code>string app_state = 1;</code> */
  public String getAppState() {
    return appState_;
  }

  /** <code>repeated SlangNoCodeActionConditionNamePB conditions = 2;</code> */
  public List<SlangProtocolPB$SlangNoCodeActionConditionNamePB> getConditionsList() {
    return conditions_;
  }

  /** <code>SlangActionPB action = 3;</code> */
  public SlangProtocolPB$SlangActionPB getAction() {
    return action_ == null ? SlangProtocolPB$SlangActionPB.getDefaultInstance() : action_;
  }

  public static SlangProtocolPB$SlangNoCodeActionPB getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SlangProtocolPB$SlangNoCodeActionPB prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code SlangNoCodeActionPB}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SlangProtocolPB$SlangNoCodeActionPB, Builder> implements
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
        return new SlangProtocolPB$SlangNoCodeActionPB();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {"appState_", "conditions_", SlangProtocolPB$SlangNoCodeActionConditionNamePB.class, "action_"};
          String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\u001b\u0003\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SlangProtocolPB$SlangNoCodeActionPB> parser = PARSER;
        if (parser == null) {
          synchronized (SlangProtocolPB$SlangNoCodeActionPB.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SlangProtocolPB$SlangNoCodeActionPB>(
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

  public static Parser<SlangProtocolPB$SlangNoCodeActionPB> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

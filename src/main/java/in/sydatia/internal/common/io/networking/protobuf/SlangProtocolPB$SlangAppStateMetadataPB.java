package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.SlangAppStateMetadataPBOrBuilder;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code SlangAppStateMetadataPB}: an entry of SlangUserJourneyPB.app_states_metadata (field 4).
 * One outcome (condition) of an app state of the journey: whether it is enabled and the statement
 * that follows it.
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

  public static final int APP_STATE_FIELD_NUMBER = 1;
  public static final int CONDITION_FIELD_NUMBER = 2;
  public static final int ENABLED_FIELD_NUMBER = 3;
  public static final int STATEMENT_FIELD_NUMBER = 4;
  public String appState_ = "";
  public String condition_ = "";
  public boolean enabled_;
  public SlangProtocolPB$SlangStatementPB statement_;

  /** <code>string app_state = 1;</code>, e.g. "search_results" */
  public String getAppState() {
    return appState_;
  }

  /** <code>string condition = 2;</code>, e.g. "success" */
  public String getCondition() {
    return condition_;
  }

  /** <code>bool enabled = 3;</code> */
  public boolean getEnabled() {
    return enabled_;
  }

  /** <code>SlangStatementPB statement = 4;</code> */
  public SlangProtocolPB$SlangStatementPB getStatement() {
    return statement_ == null ? SlangProtocolPB$SlangStatementPB.getDefaultInstance() : statement_;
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
          Object[] objects = new Object[] {"appState_", "condition_", "enabled_", "statement_"};
          String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007\u0004\t";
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

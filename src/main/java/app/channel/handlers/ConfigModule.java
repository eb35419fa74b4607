package app.channel.handlers;

import android.util.Log;

import java.util.ArrayList;

/**
 * The host APIs that Dart calls through the message handlers, and the error reply they send.
 */
public final class ConfigModule {

    /** A host API served by ArgCallHandlers; its methods are those of ArgTarget. */
    public interface FieldDescriptor {
    }

    /** A host API served by FlagCallHandlers; its methods are those of Sizes. */
    public interface FlagDescriptor {
    }

    /** A host API served by ValueCallHandlers; its methods are those of ValueTarget. */
    public interface ValueDescriptor {
    }

    /** The app's handler of data messages (DataHandlerBridge serves it). */
    public interface DataHandler {
        Object onData(Object message);
    }

    /** The app's handler of notices (NoticeHandlerBridge serves it). */
    public interface NoticeHandler {
        default Object onNotice() {
            return null;
        }
    }

    /** The app's handler of payload messages (PayloadHandlerBridge serves it). */
    public interface PayloadHandler {
        Object onPayload(Object message);
    }

    public static final class QueryApi {
        /** Receives a query's reply. */
        public interface Callback {
            void reply(Object reply);
        }
    }

    public static final class ValueApi {
        /** Receives a value's reply. */
        public interface Callback {
            void reply(Object reply);
        }
    }

    public static final class Extension {
        /** Receives an extension's reply. */
        public interface ExtensionListener {
            void reply(Object reply);
        }

        /** Told when a setting of the extension is switched on or off. */
        public interface SettingListener {
            void onSettingChanged(boolean enabled);
        }
    }

    /** A host API served by FieldWriter: one call that takes the message's arguments. */
    public interface FieldInfo {
        Object call(ArrayList<Object> args);
    }

    /** A host API served by SchemaWriter, of the same form. */
    public interface MessageInfo extends FieldInfo {
    }

    /** A Dart API that the host calls; its reply arrives here. */
    public interface ProtocolApi {
        interface Reply {
            void onReply(Object reply);
        }
    }

    /** A Dart API whose replies reach its request handler's listener. */
    public interface ResultHandler {
        interface RequestHandlerListener {
            void onReply(Object reply);
        }
    }

    /**
     * The error reply: the exception's text, its class name and, as details, its cause and stack
     * trace. A success reply holds one element, so Dart tells the two apart by their length.
     */
    public static ArrayList<Object> wrapError(Throwable exception) {
        ArrayList<Object> error = new ArrayList<>(3);
        error.add(exception.toString());
        error.add(exception.getClass().getSimpleName());
        error.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        return error;
    }
}

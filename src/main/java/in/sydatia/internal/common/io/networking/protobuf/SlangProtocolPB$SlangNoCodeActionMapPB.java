/*
 * Holds one message with an operating-system type, stored as its raw enum number, and one nested
 * action message that may be absent. Bytes, buffers and streams are parsed through the protobuf
 * lite runtime, with DEFAULT_INSTANCE as the prototype. The runtime calls back into dynamicMethod
 * for new instances, builders, field layout and the shared parser. All setters are private, so
 * outside code can only read fields through the public getters.
 */
package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.OsType;
import app.voice.ProtoMessageOrBuilder2;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SlangProtocolPB$SlangNoCodeActionMapPB extends
		GeneratedMessageLite<SlangProtocolPB$SlangNoCodeActionMapPB, SlangProtocolPB$SlangNoCodeActionMapPB.SlangNoCodeActionMapPBBuilder>
		implements ProtoMessageOrBuilder2 {
	public static final int OS_TYPE_FIELD_NUMBER = 1;
	/**
	 * Kept as a raw int so a number outside the known OsType constants still survives parsing and
	 * re-serialising; 0 is the default.
	 */
	public int osType_;
	public static final int NO_CODE_ACTION_FIELD_NUMBER = 2;
	/**
	 * Null means the field is unset; hasNoCodeAction tests exactly this.
	 */
	public SlangProtocolPB$SlangNoCodeActionPB noCodeAction_;
	public static final SlangProtocolPB$SlangNoCodeActionMapPB DEFAULT_INSTANCE;
	public static volatile Parser<SlangProtocolPB$SlangNoCodeActionMapPB> PARSER;

	public static SlangProtocolPB$SlangNoCodeActionMapPB getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Gives the stored number unchanged, even when no OsType constant matches it.
	 */
	public int getOsTypeValue() {
		return osType_;
	}

	/**
	 * When forNumber gives null, for example for a stored 99 that matches no constant,
	 * UNRECOGNIZED is returned instead, so this never returns null.
	 */
	public OsType getOsType() {
		OsType result = OsType.forNumber(osType_);
		return result == null ? OsType.UNRECOGNIZED : result;
	}

	private void setOsTypeValue(int value) {
		osType_ = value;
	}

	private void setOsType(OsType value) {
		osType_ = value.getNumber();
	}

	private void clearOsType() {
		osType_ = 0;
	}

	public boolean hasNoCodeAction() {
		return (noCodeAction_ != null);
	}

	/**
	 * Never returns null: an unset field yields the shared default instance, so only
	 * hasNoCodeAction can tell unset apart from an empty message.
	 */
	public SlangProtocolPB$SlangNoCodeActionPB getNoCodeAction() {
		return (noCodeAction_ == null) ?
				SlangProtocolPB$SlangNoCodeActionPB.getDefaultInstance() :
				noCodeAction_;
	}

	/**
	 * Null is rejected; clearNoCodeAction is the way to unset the field.
	 */
	private void setNoCodeAction(SlangProtocolPB$SlangNoCodeActionPB value) {
		if (value == null) {
			throw new NullPointerException();
		}
		noCodeAction_ = value;
	}

	private void clearNoCodeAction() {
		noCodeAction_ = null;
	}

	/**
	 * Reference comparison against the shared default is deliberate: a missing or default current
	 * value is simply replaced. Otherwise a builder seeded with the current value merges in the
	 * argument, so its set fields win, and buildPartial returns the result without an
	 * initialization check.
	 */
	@SuppressWarnings("ReferenceEquality")
	private void mergeNoCodeAction(SlangProtocolPB$SlangNoCodeActionPB value) {
		if (value == null) {
			throw new NullPointerException();
		}
		if ((noCodeAction_ != null) &&
				(noCodeAction_ != SlangProtocolPB$SlangNoCodeActionPB.getDefaultInstance())) {
			noCodeAction_ =
					((SlangProtocolPB$SlangNoCodeActionPB) SlangProtocolPB$SlangNoCodeActionPB.
							newBuilder(noCodeAction_).mergeFrom(value).buildPartial());
		}
		else {
			noCodeAction_ = value;
		}
	}

	/**
	 * Every parseFrom overload passes DEFAULT_INSTANCE as the prototype to the runtime. Malformed
	 * input raises InvalidProtocolBufferException, or IOException for streams.
	 */
	public static SlangProtocolPB$SlangNoCodeActionMapPB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return ((SlangProtocolPB$SlangNoCodeActionMapPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
				data));
	}

	public static SlangProtocolPB$SlangNoCodeActionMapPB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return ((SlangProtocolPB$SlangNoCodeActionMapPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
				data, extensionRegistry));
	}

	public static SlangProtocolPB$SlangNoCodeActionMapPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return ((SlangProtocolPB$SlangNoCodeActionMapPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
				data));
	}

	public static SlangProtocolPB$SlangNoCodeActionMapPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return ((SlangProtocolPB$SlangNoCodeActionMapPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
				data, extensionRegistry));
	}

	public static SlangProtocolPB$SlangNoCodeActionMapPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return ((SlangProtocolPB$SlangNoCodeActionMapPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
				data));
	}

	public static SlangProtocolPB$SlangNoCodeActionMapPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return ((SlangProtocolPB$SlangNoCodeActionMapPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
				data, extensionRegistry));
	}

	public static SlangProtocolPB$SlangNoCodeActionMapPB parseFrom(InputStream input) throws IOException {
		return ((SlangProtocolPB$SlangNoCodeActionMapPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
				input));
	}

	public static SlangProtocolPB$SlangNoCodeActionMapPB parseFrom(InputStream input,
																   ExtensionRegistryLite extensionRegistry) throws IOException {
		return ((SlangProtocolPB$SlangNoCodeActionMapPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
				input, extensionRegistry));
	}

	/**
	 * Reads a varint length prefix before the message body, so several messages can follow one
	 * another on the same stream.
	 */
	public static SlangProtocolPB$SlangNoCodeActionMapPB parseDelimitedFrom(InputStream input)
			throws IOException {
		return ((SlangProtocolPB$SlangNoCodeActionMapPB) parseDelimitedFrom(DEFAULT_INSTANCE, input));
	}

	public static SlangProtocolPB$SlangNoCodeActionMapPB parseDelimitedFrom(InputStream input,
																			ExtensionRegistryLite extensionRegistry) throws IOException {
		return ((SlangProtocolPB$SlangNoCodeActionMapPB) parseDelimitedFrom(DEFAULT_INSTANCE, input,
				extensionRegistry));
	}

	public static SlangProtocolPB$SlangNoCodeActionMapPB parseFrom(
			com.google.protobuf.CodedInputStream input) throws IOException {
		return ((SlangProtocolPB$SlangNoCodeActionMapPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
				input));
	}

	public static SlangProtocolPB$SlangNoCodeActionMapPB parseFrom(
			com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return ((SlangProtocolPB$SlangNoCodeActionMapPB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
				input, extensionRegistry));
	}

	/**
	 * Both builders start from the default instance; the prototype overload also copies that
	 * message's fields in.
	 */
	public static SlangNoCodeActionMapPBBuilder newBuilder() {
		return ((SlangNoCodeActionMapPBBuilder) DEFAULT_INSTANCE.createBuilder());
	}

	public static SlangNoCodeActionMapPBBuilder newBuilder(SlangProtocolPB$SlangNoCodeActionMapPB prototype) {
		return ((SlangNoCodeActionMapPBBuilder) DEFAULT_INSTANCE.createBuilder(prototype));
	}

	static {
		// Registration must happen at class load, before any parse or builder call, so the runtime
		// can find the prototype by class.
		DEFAULT_INSTANCE = new SlangProtocolPB$SlangNoCodeActionMapPB();
		GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangNoCodeActionMapPB.class,
				DEFAULT_INSTANCE);
	}

	/**
	 * Single dispatch point through which the lite runtime asks this class for instances,
	 * builders, schema and parser.
	 */
	@Override
	public final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE:
			return new SlangProtocolPB$SlangNoCodeActionMapPB();
		case NEW_BUILDER:
			return new SlangNoCodeActionMapPBBuilder();
		case BUILD_MESSAGE_INFO:
			// The names must match the declared fields, because the runtime reaches osType_ and
			// noCodeAction_ by these names together with the layout string.
			Object[] objects = { "osType_", "noCodeAction_" };
			return newMessageInfo(DEFAULT_INSTANCE,
					"\000\002\000\000\001\002\002\000\000\000\001\f\002\t", objects);
		case GET_DEFAULT_INSTANCE:
			return DEFAULT_INSTANCE;
		// Double-checked lazy creation: the volatile PARSER lets threads skip the lock once it is
		// set, and the second read inside the lock stops two parsers being made.
		case GET_PARSER:
			Parser<SlangProtocolPB$SlangNoCodeActionMapPB> parser = PARSER;
			if (parser == null) {
				synchronized (SlangProtocolPB$SlangNoCodeActionMapPB.class) {
					parser = PARSER;
					if (parser == null) {
						parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);

						PARSER = parser;
					}
				}
			}
			return parser;
		// Always reports initialized, and the setter ignores its argument, because nothing is ever
		// cached to check.
		case GET_MEMOIZED_IS_INITIALIZED:
			return Byte.valueOf((byte) 1);
		case SET_MEMOIZED_IS_INITIALIZED:
			return null;
		}
		// Any MethodToInvoke not listed above ends here.
		throw new UnsupportedOperationException();
	}

	/**
	 * Starts from the shared default instance and declares no setters of its own.
	 */
	public static final class SlangNoCodeActionMapPBBuilder extends
			GeneratedMessageLite.Builder<
					SlangProtocolPB$SlangNoCodeActionMapPB,
					SlangNoCodeActionMapPBBuilder>
			implements ProtoMessageOrBuilder2 {
		public SlangNoCodeActionMapPBBuilder() {
			super(SlangProtocolPB$SlangNoCodeActionMapPB.DEFAULT_INSTANCE);
		}
	}

	/**
	 * Returns the same lazily created parser that the GET_PARSER case hands out.
	 */
	public static Parser<SlangProtocolPB$SlangNoCodeActionMapPB> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}
}

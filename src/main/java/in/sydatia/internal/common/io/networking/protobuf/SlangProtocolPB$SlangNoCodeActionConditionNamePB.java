package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ConfigProto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SlangProtocolPB$SlangNoCodeActionConditionNamePB extends
		GeneratedMessageLite<SlangProtocolPB$SlangNoCodeActionConditionNamePB, SlangProtocolPB$SlangNoCodeActionConditionNamePB.SlangNoCodeActionConditionNamePBBuilder>
		implements ConfigProto {
	public static final int NAME_FIELD_NUMBER = 1;
	public String name_;
	public static final int VALUE_FIELD_NUMBER = 2;
	public String value_;
	public static final SlangProtocolPB$SlangNoCodeActionConditionNamePB DEFAULT_INSTANCE;
	public static volatile Parser<SlangProtocolPB$SlangNoCodeActionConditionNamePB> PARSER;

	public SlangProtocolPB$SlangNoCodeActionConditionNamePB() {
		name_ = "";
		value_ = "";
	}

	public static SlangProtocolPB$SlangNoCodeActionConditionNamePB getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public String getName() {
		return name_;
	}

	public ByteString getNameBytes() {
		return ByteString.copyFromUtf8(name_);
	}

	private void setName(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		name_ = value;
	}

	private void clearName() {
		this.name_ = getDefaultInstance().getName();
	}

	private void setNameBytes(ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		name_ = value.toStringUtf8();
	}

	public String getValue() {
		return value_;
	}

	public ByteString getValueBytes() {
		return ByteString.copyFromUtf8(value_);
	}

	private void setValue(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		value_ = value;
	}

	private void clearValue() {
		this.value_ = getDefaultInstance().getValue();
	}

	private void setValueBytes(ByteString value) {
		com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
		value_ = value.toStringUtf8();
	}

	public static SlangProtocolPB$SlangNoCodeActionConditionNamePB parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return ((SlangProtocolPB$SlangNoCodeActionConditionNamePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
				data));
	}

	public static SlangProtocolPB$SlangNoCodeActionConditionNamePB parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return ((SlangProtocolPB$SlangNoCodeActionConditionNamePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
				data, extensionRegistry));
	}

	public static SlangProtocolPB$SlangNoCodeActionConditionNamePB parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return ((SlangProtocolPB$SlangNoCodeActionConditionNamePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
				data));
	}

	public static SlangProtocolPB$SlangNoCodeActionConditionNamePB parseFrom(ByteString data,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return ((SlangProtocolPB$SlangNoCodeActionConditionNamePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
				data, extensionRegistry));
	}

	public static SlangProtocolPB$SlangNoCodeActionConditionNamePB parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return ((SlangProtocolPB$SlangNoCodeActionConditionNamePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
				data));
	}

	public static SlangProtocolPB$SlangNoCodeActionConditionNamePB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return ((SlangProtocolPB$SlangNoCodeActionConditionNamePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
				data, extensionRegistry));
	}

	public static SlangProtocolPB$SlangNoCodeActionConditionNamePB parseFrom(InputStream input) throws IOException {
		return ((SlangProtocolPB$SlangNoCodeActionConditionNamePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
				input));
	}

	public static SlangProtocolPB$SlangNoCodeActionConditionNamePB parseFrom(InputStream input,
																			 ExtensionRegistryLite extensionRegistry) throws IOException {
		return ((SlangProtocolPB$SlangNoCodeActionConditionNamePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
				input, extensionRegistry));
	}

	public static SlangProtocolPB$SlangNoCodeActionConditionNamePB parseDelimitedFrom(InputStream input)
			throws IOException {
		return ((SlangProtocolPB$SlangNoCodeActionConditionNamePB) parseDelimitedFrom(DEFAULT_INSTANCE, input));
	}

	public static SlangProtocolPB$SlangNoCodeActionConditionNamePB parseDelimitedFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return ((SlangProtocolPB$SlangNoCodeActionConditionNamePB) parseDelimitedFrom(DEFAULT_INSTANCE, input,
				extensionRegistry));
	}

	public static SlangProtocolPB$SlangNoCodeActionConditionNamePB parseFrom(
			com.google.protobuf.CodedInputStream input) throws IOException {
		return ((SlangProtocolPB$SlangNoCodeActionConditionNamePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
				input));
	}

	public static SlangProtocolPB$SlangNoCodeActionConditionNamePB parseFrom(
			com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return ((SlangProtocolPB$SlangNoCodeActionConditionNamePB) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
				input, extensionRegistry));
	}

	public static SlangNoCodeActionConditionNamePBBuilder newBuilder() {
		return ((SlangNoCodeActionConditionNamePBBuilder) DEFAULT_INSTANCE.createBuilder());
	}

	public static SlangNoCodeActionConditionNamePBBuilder newBuilder(
			SlangProtocolPB$SlangNoCodeActionConditionNamePB prototype) {
		return ((SlangNoCodeActionConditionNamePBBuilder) DEFAULT_INSTANCE.createBuilder(prototype));
	}

	static {
		DEFAULT_INSTANCE = new SlangProtocolPB$SlangNoCodeActionConditionNamePB();
		GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangNoCodeActionConditionNamePB.class,
				DEFAULT_INSTANCE);
	}

	@Override
	public final Object dynamicMethod(
			GeneratedMessageLite.MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE:
			return new SlangProtocolPB$SlangNoCodeActionConditionNamePB();
		case NEW_BUILDER:
			return new SlangNoCodeActionConditionNamePBBuilder();
		case BUILD_MESSAGE_INFO:
			Object[] objects = { "name_", "value_" };
			return newMessageInfo(DEFAULT_INSTANCE,
					"\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208", objects);
		case GET_DEFAULT_INSTANCE:
			return DEFAULT_INSTANCE;
		case GET_PARSER:
			Parser<SlangProtocolPB$SlangNoCodeActionConditionNamePB> parser = PARSER;
			if (parser == null) {
				synchronized (SlangProtocolPB$SlangNoCodeActionConditionNamePB.class) {
					parser = PARSER;
					if (parser == null) {
						parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);

						PARSER = parser;
					}
				}
			}
			return parser;
		case GET_MEMOIZED_IS_INITIALIZED:
			return Byte.valueOf((byte) 1);
		case SET_MEMOIZED_IS_INITIALIZED:
			return null;
		}
		throw new UnsupportedOperationException();
	}

	public static final class SlangNoCodeActionConditionNamePBBuilder extends
			GeneratedMessageLite.Builder<
					SlangProtocolPB$SlangNoCodeActionConditionNamePB,
					SlangNoCodeActionConditionNamePBBuilder>
			implements ConfigProto {
		public SlangNoCodeActionConditionNamePBBuilder() {
			super(SlangProtocolPB$SlangNoCodeActionConditionNamePB.DEFAULT_INSTANCE);
		}
	}

	public static Parser<SlangProtocolPB$SlangNoCodeActionConditionNamePB> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}
}

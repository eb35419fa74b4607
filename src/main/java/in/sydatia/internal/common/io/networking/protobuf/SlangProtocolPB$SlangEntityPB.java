package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ProtoEnumSwitchMap;
import app.voice.ProtoMessageType;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

// Message class for `SlangEntityPB`.
//   Fields: key: string, str_val: string, type: string, is_absolute: bool (4),
//   is_list: bool (5), is_composite: bool (6), list_values: repeated SlangEntityPB (8),
//   composite_values: map<string, SlangEntityPB> (9), indic_values: repeated string (10).
//   This is a recursive definition — a composite/list entity value can itself be a SlangEntityPB.
public final class SlangProtocolPB$SlangEntityPB extends GeneratedMessageLite<SlangProtocolPB$SlangEntityPB, SlangProtocolPB$SlangEntityPB.Builder> implements ProtoMessageType {

	public boolean isAbsolute_;
	public boolean isComposite_;
	public boolean isList_;

	// field `composite_values_` (field number 9) — backing map `internalGetCompositeValues()`.
	public MapFieldLite<String, SlangProtocolPB$SlangEntityPB> compositeValues_;

	public String key_ = "";                                                                                                           // field number 1
	public String strVal_ = "";                                                                                                        // field number 2
	public String type_ = "";                                                                                                          // field number 3
	public Internal.ProtobufList<SlangProtocolPB$SlangEntityPB> listValues_ = GeneratedMessageLite.emptyProtobufList();                   // field number 8
	public Internal.ProtobufList<String> indicValues_ = GeneratedMessageLite.emptyProtobufList();                                       // field number 10

	// Field numbers:
	public static final int KEY_FIELD_NUMBER = 1;
	public static final int STR_VAL_FIELD_NUMBER = 2;
	public static final int TYPE_FIELD_NUMBER = 3;
	public static final int IS_ABSOLUTE_FIELD_NUMBER = 4;
	public static final int IS_LIST_FIELD_NUMBER = 5;
	public static final int IS_COMPOSITE_FIELD_NUMBER = 6;
	public static final int LIST_VALUES_FIELD_NUMBER = 8;
	public static final int COMPOSITE_VALUES_FIELD_NUMBER = 9;
	public static final int INDIC_VALUES_FIELD_NUMBER = 10;

	public static volatile Parser<SlangProtocolPB$SlangEntityPB> PARSER;
	public static final SlangProtocolPB$SlangEntityPB DEFAULT_INSTANCE = new SlangProtocolPB$SlangEntityPB();

	static {
		GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangEntityPB.class, DEFAULT_INSTANCE);
	}

	public SlangProtocolPB$SlangEntityPB() {
		this.compositeValues_ = MapFieldLite.emptyMapField();
	}

	// Default-instance accessor.
	public static SlangProtocolPB$SlangEntityPB getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	// ------------------------------------------------------------------ field accessors

	// key: string field.
	public String getKey() {
		return this.key_;
	}

	// key: string field (ByteString view).
	public ByteString getKeyBytes() {
		return ByteString.copyFromUtf8(this.key_);
	}

	private void setKey(String str) {
		if (str == null) {
			throw null;
		}
		this.key_ = str;
	}

	private void setKeyBytes(ByteString byteString) {
		AbstractMessageLite.checkByteStringIsUtf8(byteString);
		this.key_ = byteString.toStringUtf8();
	}

	// str_val: string field.
	public String getStrVal() {
		return this.strVal_;
	}

	// str_val: string field (ByteString view).
	public ByteString getStrValBytes() {
		return ByteString.copyFromUtf8(this.strVal_);
	}

	private void setStrVal(String str) {
		if (str == null) {
			throw null;
		}
		this.strVal_ = str;
	}

	private void setStrValBytes(ByteString byteString) {
		AbstractMessageLite.checkByteStringIsUtf8(byteString);
		this.strVal_ = byteString.toStringUtf8();
	}

	// type: string field.
	public String getType() {
		return this.type_;
	}

	// type: string field (ByteString view).
	public ByteString getTypeBytes() {
		return ByteString.copyFromUtf8(this.type_);
	}

	private void setType(String str) {
		if (str == null) {
			throw null;
		}
		this.type_ = str;
	}

	private void setTypeBytes(ByteString byteString) {
		AbstractMessageLite.checkByteStringIsUtf8(byteString);
		this.type_ = byteString.toStringUtf8();
	}

	// is_absolute: bool field.
	public boolean getIsAbsolute() {
		return this.isAbsolute_;
	}

	private void setIsAbsolute(boolean z) {
		this.isAbsolute_ = z;
	}

	// is_list: bool field.
	public boolean getIsList() {
		return this.isList_;
	}

	private void setIsList(boolean z) {
		this.isList_ = z;
	}

	// is_composite: bool field.
	public boolean getIsComposite() {
		return this.isComposite_;
	}

	private void setIsComposite(boolean z) {
		this.isComposite_ = z;
	}

	// Typed view of entries in listValues_.
	public List<SlangProtocolPB$SlangEntityPB> getListValuesList() {
		return this.listValues_;
	}

	public List<? extends ProtoMessageType> getListValuesOrBuilderList() {
		return this.listValues_;
	}

	public int getListValuesCount() {
		return this.listValues_.size();
	}

	// Getter for entries in listValues_.
	public SlangProtocolPB$SlangEntityPB getListValues(int index) {
		return this.listValues_.get(index);
	}

	public ProtoMessageType getListValuesOrBuilder(int index) {
		return this.listValues_.get(index);
	}

	private void setListValues(int index, SlangProtocolPB$SlangEntityPB slangEntityPB) {
		if (slangEntityPB == null) {
			throw null;
		}
		ensureListValuesIsMutable();
		this.listValues_.set(index, slangEntityPB);
	}

	private void addListValues(SlangProtocolPB$SlangEntityPB slangEntityPB) {
		if (slangEntityPB == null) {
			throw null;
		}
		ensureListValuesIsMutable();
		this.listValues_.add(slangEntityPB);
	}

	private void addListValues(int index, SlangProtocolPB$SlangEntityPB slangEntityPB) {
		if (slangEntityPB == null) {
			throw null;
		}
		ensureListValuesIsMutable();
		this.listValues_.add(index, slangEntityPB);
	}

	private void addAllListValues(Iterable<? extends SlangProtocolPB$SlangEntityPB> iterable) {
		ensureListValuesIsMutable();
		AbstractMessageLite.addAll(iterable, this.listValues_);
	}

	private void clearListValues() {
		this.listValues_ = GeneratedMessageLite.emptyProtobufList();
	}

	private void removeListValues(int index) {
		ensureListValuesIsMutable();
		this.listValues_.remove(index);
	}

	private void ensureListValuesIsMutable() {
		Internal.ProtobufList<SlangProtocolPB$SlangEntityPB> listValues = this.listValues_;
		if (!listValues.isModifiable()) {
			this.listValues_ = GeneratedMessageLite.mutableCopy(listValues);
		}
	}

	// Typed view of entries in compositeValues_.
	@Deprecated
	public Map<String, SlangProtocolPB$SlangEntityPB> getCompositeValues() {
		return getCompositeValuesMap();
	}

	public Map<String, SlangProtocolPB$SlangEntityPB> getCompositeValuesMap() {
		return Collections.unmodifiableMap(internalGetCompositeValues());
	}

	// Number of entries in compositeValues_.
	public int getCompositeValuesCount() {
		return internalGetCompositeValues().size();
	}

	private MapFieldLite<String, SlangProtocolPB$SlangEntityPB> internalGetMutableCompositeValues() {
		if (!this.compositeValues_.isMutable()) {
			this.compositeValues_ = this.compositeValues_.mutableCopy();
		}
		return this.compositeValues_;
	}

	// Getter for entries in compositeValues_.
	public SlangProtocolPB$SlangEntityPB getCompositeValuesOrDefault(String str, SlangProtocolPB$SlangEntityPB slangEntityPB) {
		if (str == null) {
			throw null;
		}
		MapFieldLite<String, SlangProtocolPB$SlangEntityPB> internalGetCompositeValues = internalGetCompositeValues();
		return internalGetCompositeValues.containsKey(str) ? internalGetCompositeValues.get(str) : slangEntityPB;
	}

	public SlangProtocolPB$SlangEntityPB getCompositeValuesOrThrow(String str) {
		if (str == null) {
			throw null;
		}
		MapFieldLite<String, SlangProtocolPB$SlangEntityPB> internalGetCompositeValues = internalGetCompositeValues();
		if (!internalGetCompositeValues.containsKey(str)) {
			throw new IllegalArgumentException();
		}
		return internalGetCompositeValues.get(str);
	}

	public boolean containsCompositeValues(String str) {
		if (str != null) {
			return internalGetCompositeValues().containsKey(str);
		}
		throw null;
	}

	private Map<String, SlangProtocolPB$SlangEntityPB> getMutableCompositeValuesMap() {
		return internalGetMutableCompositeValues();
	}

	// Typed view of entries in indicValues_.
	public List<String> getIndicValuesList() {
		return this.indicValues_;
	}

	// Number of entries in indicValues_.
	public int getIndicValuesCount() {
		return this.indicValues_.size();
	}

	// Getter for entries in indicValues_.
	public String getIndicValues(int index) {
		return this.indicValues_.get(index);
	}

	// Getter for entries in indicValues_ (ByteString view).
	public ByteString getIndicValuesBytes(int index) {
		return ByteString.copyFromUtf8(this.indicValues_.get(index));
	}

	private void setIndicValues(int index, String str) {
		if (str == null) {
			throw null;
		}
		ensureIndicValuesIsMutable();
		this.indicValues_.set(index, str);
	}

	private void addIndicValues(String str) {
		if (str == null) {
			throw null;
		}
		ensureIndicValuesIsMutable();
		this.indicValues_.add(str);
	}

	private void addIndicValuesBytes(ByteString byteString) {
		AbstractMessageLite.checkByteStringIsUtf8(byteString);
		ensureIndicValuesIsMutable();
		this.indicValues_.add(byteString.toStringUtf8());
	}

	private void addAllIndicValues(Iterable<String> iterable) {
		ensureIndicValuesIsMutable();
		AbstractMessageLite.addAll(iterable, this.indicValues_);
	}

	private void clearIndicValues() {
		this.indicValues_ = GeneratedMessageLite.emptyProtobufList();
	}

	private void ensureIndicValuesIsMutable() {
		Internal.ProtobufList<String> pb = this.indicValues_;
		if (!pb.isModifiable()) {
			this.indicValues_ = GeneratedMessageLite.mutableCopy(pb);
		}
	}

	private void clearKey() {
		this.key_ = getDefaultInstance().getKey();
	}

	private void clearStrVal() {
		this.strVal_ = getDefaultInstance().getStrVal();
	}

	private void clearType() {
		this.type_ = getDefaultInstance().getType();
	}

	private void clearIsAbsolute() {
		this.isAbsolute_ = false;
	}

	private void clearIsList() {
		this.isList_ = false;
	}

	private void clearIsComposite() {
		this.isComposite_ = false;
	}

	private MapFieldLite<String, SlangProtocolPB$SlangEntityPB> internalGetCompositeValues() {
		return this.compositeValues_;
	}

	// ------------------------------------------------------------------ Builder

	public static Builder newBuilder() {
		return (Builder) DEFAULT_INSTANCE.createBuilder();
	}

	public static Builder newBuilder(SlangProtocolPB$SlangEntityPB prototype) {
		return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
	}

	public static Parser<SlangProtocolPB$SlangEntityPB> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	// Static parse overloads (ByteString, ByteBuffer, byte[], InputStream, CodedInputStream, + extension-registry variants).
	public static SlangProtocolPB$SlangEntityPB parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
	}

	public static SlangProtocolPB$SlangEntityPB parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
	}

	public static SlangProtocolPB$SlangEntityPB parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
	}

	public static SlangProtocolPB$SlangEntityPB parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
	}

	public static SlangProtocolPB$SlangEntityPB parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
	}

	public static SlangProtocolPB$SlangEntityPB parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
	}

	public static SlangProtocolPB$SlangEntityPB parseFrom(InputStream inputStream) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
	}

	public static SlangProtocolPB$SlangEntityPB parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
	}

	public static SlangProtocolPB$SlangEntityPB parseDelimitedFrom(InputStream inputStream) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
	}

	public static SlangProtocolPB$SlangEntityPB parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
	}

	public static SlangProtocolPB$SlangEntityPB parseFrom(CodedInputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static SlangProtocolPB$SlangEntityPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
	}

	// ------------------------------------------------------------------ GeneratedMessageLite entry points

	@Override
	public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
		Parser parser;
		switch (ProtoEnumSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
			case 1:
				return new SlangProtocolPB$SlangEntityPB();
			case 2:
				return new Builder();
			case 3:
				Object[] objArr = {
						"key_",
						"strVal_",
						"type_",
						"isAbsolute_",
						"isList_",
						"isComposite_",
						"listValues_",
						SlangProtocolPB$SlangEntityPB.class,
						"compositeValues_",
						MapEntryDefaults.defaultEntry,
						"indicValues_",
				};
				return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\n\t\u0001\u0002\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0007\u0005\u0007\u0006\u0007\b\u001b\t2\n\u021a", objArr);
			case 4:
				return DEFAULT_INSTANCE;
			case 5:
				Parser cachedParser = PARSER;
				if (cachedParser != null) {
					return cachedParser;
				}
				synchronized (SlangProtocolPB$SlangEntityPB.class) {
					parser = PARSER;
					if (parser == null) {
						parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
						PARSER = parser;
					}
				}
				return parser;
			case 6:
				return (byte) 1;
			case 7:
				return null;
			default:
				throw new UnsupportedOperationException();
		}
	}

	// ------------------------------------------------------------------ Builder (nested)

	public static final class Builder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangEntityPB, Builder> implements ProtoMessageType {
		public Builder() {
			super(SlangProtocolPB$SlangEntityPB.DEFAULT_INSTANCE);
		}

		public final void setKey(String str) {
			copyOnWrite();
			((SlangProtocolPB$SlangEntityPB) this.instance).setKey(str);
		}

		public final void setStrVal(String str) {
			copyOnWrite();
			((SlangProtocolPB$SlangEntityPB) this.instance).setStrVal(str);
		}

		public final void setIsAbsolute(boolean z) {
			copyOnWrite();
			((SlangProtocolPB$SlangEntityPB) this.instance).setIsAbsolute(z);
		}

		public final void setIsList(boolean z) {
			copyOnWrite();
			((SlangProtocolPB$SlangEntityPB) this.instance).setIsList(z);
		}

		public final void setIsComposite(boolean z) {
			copyOnWrite();
			((SlangProtocolPB$SlangEntityPB) this.instance).setIsComposite(z);
		}

		public final void addListValues(SlangProtocolPB$SlangEntityPB slangEntityPB) {
			copyOnWrite();
			((SlangProtocolPB$SlangEntityPB) this.instance).addListValues(slangEntityPB);
		}

		public final void putCompositeValues(String str, SlangProtocolPB$SlangEntityPB slangEntityPB) {
			if (str == null) {
				throw null;
			}
			if (slangEntityPB == null) {
				throw null;
			}
			copyOnWrite();
			((SlangProtocolPB$SlangEntityPB) this.instance).getMutableCompositeValuesMap().put(str, slangEntityPB);
		}
	}

	// ------------------------------------------------------------------ MapEntryDefaults

	// Nested class holding the default map-entry wrapper for compositeValues_.

	public static final class MapEntryDefaults {
		public static final MapEntryLite<String, SlangProtocolPB$SlangEntityPB> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, SlangProtocolPB$SlangEntityPB.getDefaultInstance());
	}
}

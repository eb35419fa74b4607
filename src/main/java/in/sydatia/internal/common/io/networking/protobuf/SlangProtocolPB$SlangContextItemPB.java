package in.sydatia.internal.common.io.networking.protobuf;

import app.voice.ConfigOrBuilder;
import app.voice.IntentStatus;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SlangProtocolPB$SlangContextItemPB extends GeneratedMessageLite<SlangProtocolPB$SlangContextItemPB, SlangProtocolPB$SlangContextItemPB.ContextItemBuilder> implements ConfigOrBuilder {
   public int intentStatus_;
   public MapFieldLite<String, String> resolvedEntities_;
   public MapFieldLite<String, SlangProtocolPB$SlangEntityPB> resolvedEntityObjects_;
   public String intentString_;
   public Internal.ProtobufList<String> entitiesToResolve_;
   public static final int INTENT_STRING_FIELD_NUMBER = 1;
   public static final int INTENT_STATUS_FIELD_NUMBER = 2;
   public static final int RESOLVED_ENTITIES_FIELD_NUMBER = 3;
   public static final int RESOLVED_ENTITY_OBJECTS_FIELD_NUMBER = 4;
   public static final int ENTITIES_TO_RESOLVE_FIELD_NUMBER = 5;
   public static final SlangProtocolPB$SlangContextItemPB DEFAULT_INSTANCE;
   public static volatile Parser<SlangProtocolPB$SlangContextItemPB> PARSER;

   public SlangProtocolPB$SlangContextItemPB() {
      this.resolvedEntities_ = MapFieldLite.emptyMapField();
      this.resolvedEntityObjects_ = MapFieldLite.emptyMapField();
      this.intentString_ = "";
      this.entitiesToResolve_ = GeneratedMessageLite.emptyProtobufList();
   }

   public String getIntentString() {
      return this.intentString_;
   }

   public ByteString getIntentStringBytes() {
      return ByteString.copyFromUtf8(this.intentString_);
   }

   private void setIntentString(String value) {
      value.getClass();
      this.intentString_ = value;
   }

   private void clearIntentString() {
      this.intentString_ = getDefaultInstance().getIntentString();
   }

   private void setIntentStringBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.intentString_ = bytes.toStringUtf8();
   }

   public int getIntentStatusValue() {
      return this.intentStatus_;
   }

   public IntentStatus getIntentStatus() {
      IntentStatus status;
      switch (this.intentStatus_) {
      case 0:
         status = IntentStatus.INTENT_STATUS_UNKNOWN;
         break;
      case 1:
         status = IntentStatus.INTENT_STATUS_UNCONFIRMED;
         break;
      case 2:
         status = IntentStatus.INTENT_STATUS_CONFIRMED;
         break;
      default:
         status = null;
      }
      return status == null ? IntentStatus.UNRECOGNIZED : status;
   }

   private void setIntentStatusValue(int value) {
      this.intentStatus_ = value;
   }

   private void setIntentStatus(IntentStatus status) {
      this.intentStatus_ = status.getNumber();
   }

   private void clearIntentStatus() {
      this.intentStatus_ = 0;
   }

   public int getResolvedEntitiesCount() {
      return this.internalGetResolvedEntities().size();
   }

   public boolean containsResolvedEntities(String key) {
      key.getClass();
      return this.internalGetResolvedEntities().containsKey(key);
   }

   @Deprecated
   public Map<String, String> getResolvedEntities() {
      return this.getResolvedEntitiesMap();
   }

   public Map<String, String> getResolvedEntitiesMap() {
      return Collections.unmodifiableMap(this.internalGetResolvedEntities());
   }

   public String getResolvedEntitiesOrDefault(String key, String defaultValue) {
      key.getClass();
      MapFieldLite<String, String> entities = this.internalGetResolvedEntities();
      return entities.containsKey(key) ? entities.get(key) : defaultValue;
   }

   public String getResolvedEntitiesOrThrow(String key) {
      key.getClass();
      MapFieldLite<String, String> entities = this.internalGetResolvedEntities();
      if (entities.containsKey(key)) {
         return entities.get(key);
      } else {
         throw new IllegalArgumentException();
      }
   }

   private MapFieldLite<String, String> internalGetResolvedEntities() {
      return this.resolvedEntities_;
   }

   private MapFieldLite<String, String> internalGetMutableResolvedEntities() {
      if (!this.resolvedEntities_.isMutable()) {
         this.resolvedEntities_ = this.resolvedEntities_.mutableCopy();
      }

      return this.resolvedEntities_;
   }

   private Map<String, String> getMutableResolvedEntitiesMap() {
      return this.internalGetMutableResolvedEntities();
   }

   public int getResolvedEntityObjectsCount() {
      return this.internalGetResolvedEntityObjects().size();
   }

   public boolean containsResolvedEntityObjects(String key) {
      key.getClass();
      return this.internalGetResolvedEntityObjects().containsKey(key);
   }

   @Deprecated
   public Map<String, SlangProtocolPB$SlangEntityPB> getResolvedEntityObjects() {
      return this.getResolvedEntityObjectsMap();
   }

   public Map<String, SlangProtocolPB$SlangEntityPB> getResolvedEntityObjectsMap() {
      return Collections.unmodifiableMap(this.internalGetResolvedEntityObjects());
   }

   public SlangProtocolPB$SlangEntityPB getResolvedEntityObjectsOrDefault(String key, SlangProtocolPB$SlangEntityPB defaultValue) {
      key.getClass();
      MapFieldLite<String, SlangProtocolPB$SlangEntityPB> entityObjects = this.internalGetResolvedEntityObjects();
      return entityObjects.containsKey(key) ? entityObjects.get(key) : defaultValue;
   }

   public SlangProtocolPB$SlangEntityPB getResolvedEntityObjectsOrThrow(String key) {
      key.getClass();
      MapFieldLite<String, SlangProtocolPB$SlangEntityPB> entityObjects = this.internalGetResolvedEntityObjects();
      if (entityObjects.containsKey(key)) {
         return entityObjects.get(key);
      } else {
         throw new IllegalArgumentException();
      }
   }

   private MapFieldLite<String, SlangProtocolPB$SlangEntityPB> internalGetResolvedEntityObjects() {
      return this.resolvedEntityObjects_;
   }

   private MapFieldLite<String, SlangProtocolPB$SlangEntityPB> internalGetMutableResolvedEntityObjects() {
      if (!this.resolvedEntityObjects_.isMutable()) {
         this.resolvedEntityObjects_ = this.resolvedEntityObjects_.mutableCopy();
      }

      return this.resolvedEntityObjects_;
   }

   private Map<String, SlangProtocolPB$SlangEntityPB> getMutableResolvedEntityObjectsMap() {
      return this.internalGetMutableResolvedEntityObjects();
   }

   public List<String> getEntitiesToResolveList() {
      return this.entitiesToResolve_;
   }

   public int getEntitiesToResolveCount() {
      return this.entitiesToResolve_.size();
   }

   public String getEntitiesToResolve(int index) {
      return this.entitiesToResolve_.get(index);
   }

   public ByteString getEntitiesToResolveBytes(int index) {
      return ByteString.copyFromUtf8(this.entitiesToResolve_.get(index));
   }

   private void ensureEntitiesToResolveIsMutable() {
      Internal.ProtobufList<String> entitiesToResolve = this.entitiesToResolve_;
      if (!entitiesToResolve.isModifiable()) {
         this.entitiesToResolve_ = GeneratedMessageLite.mutableCopy(entitiesToResolve);
      }

   }

   private void setEntitiesToResolve(int index, String value) {
      value.getClass();
      this.ensureEntitiesToResolveIsMutable();
      this.entitiesToResolve_.set(index, value);
   }

   private void addEntitiesToResolve(String value) {
      value.getClass();
      this.ensureEntitiesToResolveIsMutable();
      this.entitiesToResolve_.add(value);
   }

   private void addAllEntitiesToResolve(Iterable<String> values) {
      this.ensureEntitiesToResolveIsMutable();
      AbstractMessageLite.addAll(values, this.entitiesToResolve_);
   }

   private void clearEntitiesToResolve() {
      this.entitiesToResolve_ = emptyProtobufList();
   }

   private void addEntitiesToResolveBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.ensureEntitiesToResolveIsMutable();
      this.entitiesToResolve_.add(bytes.toStringUtf8());
   }

   public static SlangProtocolPB$SlangContextItemPB parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static SlangProtocolPB$SlangContextItemPB parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
   }

   public static SlangProtocolPB$SlangContextItemPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static SlangProtocolPB$SlangContextItemPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static SlangProtocolPB$SlangContextItemPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static SlangProtocolPB$SlangContextItemPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static SlangProtocolPB$SlangContextItemPB parseFrom(InputStream stream) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static SlangProtocolPB$SlangContextItemPB parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static SlangProtocolPB$SlangContextItemPB parseDelimitedFrom(InputStream stream) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static SlangProtocolPB$SlangContextItemPB parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static SlangProtocolPB$SlangContextItemPB parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static SlangProtocolPB$SlangContextItemPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ContextItemBuilder newBuilder() {
      return (ContextItemBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ContextItemBuilder newBuilder(SlangProtocolPB$SlangContextItemPB prototype) {
      return (ContextItemBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static SlangProtocolPB$SlangContextItemPB getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<SlangProtocolPB$SlangContextItemPB> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new SlangProtocolPB$SlangContextItemPB();
      case NEW_BUILDER:
         return new ContextItemBuilder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"intentString_", "intentStatus_", "resolvedEntities_", ResolvedEntitiesDefaults.resolvedEntitiesMetadata, "resolvedEntityObjects_", EntityObjectsDefaults.entityObjectsMetadata, "entitiesToResolve_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0002\u0001\u0000\u0001\u0208\u0002\f\u00032\u00042\u0005\u021a", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Lazily create the parser once, guarded by double-checked locking.
         Parser<SlangProtocolPB$SlangContextItemPB> parser = PARSER;
         if (parser == null) {
            synchronized(SlangProtocolPB$SlangContextItemPB.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   // Static entry points to the private mutators.
   public static void access$1000(SlangProtocolPB$SlangContextItemPB message, String value) {
      message.addEntitiesToResolve(value);
   }

   public static void access$1200(SlangProtocolPB$SlangContextItemPB message) {
      message.clearEntitiesToResolve();
   }

   public static void access$1300(SlangProtocolPB$SlangContextItemPB message, ByteString bytes) {
      message.addEntitiesToResolveBytes(bytes);
   }

   public static void access$200(SlangProtocolPB$SlangContextItemPB message) {
      message.clearIntentString();
   }

   public static void access$300(SlangProtocolPB$SlangContextItemPB message, ByteString bytes) {
      message.setIntentStringBytes(bytes);
   }

   public static void access$400(SlangProtocolPB$SlangContextItemPB message, int value) {
      message.setIntentStatusValue(value);
   }

   public static void access$600(SlangProtocolPB$SlangContextItemPB message) {
      message.clearIntentStatus();
   }

   public static void access$900(SlangProtocolPB$SlangContextItemPB message, int index, String value) {
      message.setEntitiesToResolve(index, value);
   }

   static {
      DEFAULT_INSTANCE = new SlangProtocolPB$SlangContextItemPB();
      GeneratedMessageLite.registerDefaultInstance(SlangProtocolPB$SlangContextItemPB.class, DEFAULT_INSTANCE);
   }

   // Map entry metadata for the resolved entity objects field.
   public static final class EntityObjectsDefaults {
      public static final MapEntryLite<String, SlangProtocolPB$SlangEntityPB> entityObjectsMetadata;

      static {
         entityObjectsMetadata = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, SlangProtocolPB$SlangEntityPB.getDefaultInstance());
      }
   }

   // Map entry metadata for the resolved entities field.
   public static final class ResolvedEntitiesDefaults {
      public static final MapEntryLite<String, String> resolvedEntitiesMetadata;

      static {
         WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
         resolvedEntitiesMetadata = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
      }
   }

   public static final class ContextItemBuilder extends GeneratedMessageLite.Builder<SlangProtocolPB$SlangContextItemPB, ContextItemBuilder> implements ConfigOrBuilder {
      public ContextItemBuilder() {
         super(SlangProtocolPB$SlangContextItemPB.DEFAULT_INSTANCE);
      }

      public final void setIntentString(String value) {
         this.copyOnWrite();
         ((SlangProtocolPB$SlangContextItemPB)this.instance).setIntentString(value);
      }

      public final void setIntentStatus(IntentStatus status) {
         this.copyOnWrite();
         ((SlangProtocolPB$SlangContextItemPB)this.instance).setIntentStatus(status);
      }

      public final void putAllResolvedEntities(HashMap<String, String> values) {
         this.copyOnWrite();
         ((SlangProtocolPB$SlangContextItemPB)this.instance).getMutableResolvedEntitiesMap().putAll(values);
      }

      public final void putAllResolvedEntityObjects(HashMap<String, SlangProtocolPB$SlangEntityPB> values) {
         this.copyOnWrite();
         ((SlangProtocolPB$SlangContextItemPB)this.instance).getMutableResolvedEntityObjectsMap().putAll(values);
      }

      public final void addAllEntitiesToResolve(ArrayList<String> values) {
         this.copyOnWrite();
         ((SlangProtocolPB$SlangContextItemPB)this.instance).addAllEntitiesToResolve(values);
      }
   }
}

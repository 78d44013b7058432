/*
 * Reads and writes protobuf extension fields according to each descriptor's type. parseExtension
 * decodes one occurrence from an InputReader. Packed repeated primitives arrive as a whole list;
 * every other value arrives one at a time. Enum numbers are checked against the enum map, and
 * singular messages and groups are merged into any value the ExtensionFieldSet already holds.
 * serializeExtension takes one map entry keyed by ExtensionFieldInfo and writes it through the
 * CounterHolder, as a list when the descriptor is repeated. Both sides keep enum values as plain
 * Integer numbers, which is why the writer emits them as int32.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FieldSerializer {
  /** Reads one extension value from the reader into the extension set and returns the unknown fields. */
  public static Object parseExtension(
      Object message,
      InputReader reader,
      ExtensionEntry extension,
      ExtensionLookup fullRegistry,
      ExtensionFieldSet extensions,
      Object unknownFields,
      com.google.protobuf.UnknownFieldSchema unknownFieldSetSchema) {
    // The descriptor fixes the field number, type, repetition and packing. defaultMessage is used
    // only for its class, which selects the message type or schema for MESSAGE and GROUP values.
    ExtensionFieldInfo extensionDescriptor = extension.descriptor;
    LiteMessage messageType = extension.defaultMessage;

    int fieldNumber = extensionDescriptor.number;
    WireFieldType fieldType = extensionDescriptor.type;

    // Only descriptors that are both repeated and packed take this path. A repeated unpacked field
    // arrives one element per call and is appended through addRepeated further down.
    if (extensionDescriptor.repeated && extensionDescriptor.packed) {
      // Must be a repeated primitive.
      List list;
      switch (fieldType) {
        case DOUBLE:
          list = new ArrayList<>();
          reader.readDoubleList(list);
          break;
        case FLOAT:
          list = new ArrayList<>();
          reader.readFloatList(list);
          break;
        case INT64:
          list = new ArrayList<>();
          reader.readInt64List(list);
          break;
        case UINT64:
          list = new ArrayList<>();
          reader.readUInt64List(list);
          break;
        case INT32:
          list = new ArrayList<>();
          reader.readInt32List(list);
          break;
        case FIXED64:
          list = new ArrayList<>();
          reader.readFixed64List(list);
          break;
        case FIXED32:
          list = new ArrayList<>();
          reader.readFixed32List(list);
          break;
        case BOOL:
          list = new ArrayList<>();
          reader.readBoolList(list);
          break;
        case UINT32:
          list = new ArrayList<>();
          reader.readUInt32List(list);
          break;
        case ENUM:
          list = new ArrayList<Object>();
          reader.readEnumList(list);
          // The enum list passes through filterUnknownEnumList, which moves numbers the enum does
          // not define to the unknown fields; the returned unknown-field set reaches the caller.
          unknownFields =
              com.google.protobuf.SchemaUtil.filterUnknownEnumList(
                  message, fieldNumber, list, extensionDescriptor.enumTypeMap, unknownFields, unknownFieldSetSchema);
          break;
        case SFIXED32:
          list = new ArrayList<Object>();
          reader.readSFixed32List(list);
          break;
        case SFIXED64:
          list = new ArrayList<>();
          reader.readSFixed64List(list);
          break;
        case SINT32:
          list = new ArrayList<>();
          reader.readSInt32List(list);
          break;
        case SINT64:
          list = new ArrayList<>();
          reader.readSInt64List(list);
          break;
        // STRING, BYTES, MESSAGE and GROUP have no packed form, so they land here and are reported
        // through StateErrors together with the type.
        default:
          StateErrors.throwWithValue(extensionDescriptor.type, "Type cannot be packed: ");
          return null;
      }
      // The decoded list is stored with a single setField call, after enum filtering, so numbers
      // moved to the unknown fields are never stored.
      extensions.setField(extensionDescriptor, list);
      return unknownFields;
    }
    Object value = null;

    // Enums are handled before the main switch because an undefined number must return early with
    // the updated unknown fields instead of falling through to the store at the end. Wire type 0
    // is the varint type that carries enum numbers.
    if (fieldType == WireFieldType.ENUM) {
      reader.requireWireType(0);
      int number = ((CodedInput) reader.input).readInt32();
      // A number the enum does not define goes to the unknown fields; a known one is stored as
      // the number, not as the enum object.
      if (extensionDescriptor.enumTypeMap.findValueByNumber(number) == null) {
        return com.google.protobuf.SchemaUtil.storeUnknownEnum(
            message, fieldNumber, number, unknownFields, unknownFieldSetSchema);
      }
      value = number;
    }

    // The requireWireType codes are the protobuf wire types: 0 varint, 1 fixed 64-bit, 2
    // length-delimited, 3 start group, 5 fixed 32-bit. Each scalar case checks the tag's type
    // before it reads from the CodedInput.
    switch (fieldType) {
      case DOUBLE:
        reader.requireWireType(1);
        value = ((CodedInput) reader.input).readDouble();
        break;
      case ENUM:
        // Read in the block above.
        break;
      case FLOAT:
        reader.requireWireType(5);
        value = ((CodedInput) reader.input).readFloat();
        break;
      case INT64:
        reader.requireWireType(0);
        value = ((CodedInput) reader.input).readInt64();
        break;
      case UINT64:
        reader.requireWireType(0);
        value = ((CodedInput) reader.input).readUInt64();
        break;
      case INT32:
        reader.requireWireType(0);
        value = ((CodedInput) reader.input).readInt32();
        break;
      case FIXED64:
        reader.requireWireType(1);
        value = ((CodedInput) reader.input).readFixed64();
        break;
      case FIXED32:
        reader.requireWireType(5);
        value = ((CodedInput) reader.input).readFixed32();
        break;
      case BOOL:
        reader.requireWireType(0);
        value = ((CodedInput) reader.input).readBool();
        break;
      case STRING:
        reader.requireWireType(2);
        value = ((CodedInput) reader.input).readString();
        break;
      case MESSAGE:
        {
          // A repeated message is read as a new instance and appended later, since there is no
          // single stored value to merge into.
          if (extensionDescriptor.repeated) {
            value = reader.readMessage(messageType.getClass(), fullRegistry);
            break;
          }
          // When a singular message is already stored as a GeneratedMessageLite, the new bytes are
          // merged into it instead of replacing it. An immutable instance is first copied into a
          // new mutable one through the schema, and that copy is stored before merging, so the
          // field ends up holding the merged object.
          final Object oldInstance = extensions.fields.get(extensionDescriptor);
          if (oldInstance instanceof com.google.protobuf.GeneratedMessageLite) {
            final ObjectSchema schema = SchemaRegistry.INSTANCE.schemaFor(oldInstance.getClass());
            if (!((com.google.protobuf.GeneratedMessageLite) oldInstance).isMutable()) {
              value = schema.newInstance();
              schema.mergeFrom(value, oldInstance);
              extensions.setField(extensionDescriptor, value);
            } else {
              value = oldInstance;
            }
            reader.requireWireType(2);
            reader.mergeMessageField(value, schema, fullRegistry);
            // The merged object is already in the set, so the return skips the store at the end.
            return unknownFields;
          } else {
            // There is no mergeable stored instance, so a fresh message is read. If some other old
            // value is present, it is merged after the switch through its builder.
            value = reader.readMessage(messageType.getClass(), fullRegistry);
            break;
          }
        }
      case GROUP:
        {
          // Singular groups follow the same merge-in-place rule as messages, but they use wire
          // type 3 and mergeGroupField.
          if (!extensionDescriptor.repeated) {
            final Object oldInstance = extensions.fields.get(extensionDescriptor);
            if (oldInstance instanceof com.google.protobuf.GeneratedMessageLite) {
              final ObjectSchema schema = SchemaRegistry.INSTANCE.schemaFor(oldInstance.getClass());
              if (!((com.google.protobuf.GeneratedMessageLite) oldInstance).isMutable()) {
                value = schema.newInstance();
                schema.mergeFrom(value, oldInstance);
                extensions.setField(extensionDescriptor, value);
              } else {
                value = oldInstance;
              }
              reader.requireWireType(3);
              reader.mergeGroupField(value, schema, fullRegistry);
              return unknownFields;
            }
          }
          // Repeated groups, and singular groups with nothing mergeable stored, are built the same
          // way. A fresh schema instance of the default message's class is filled from the group
          // and then made immutable before it is stored.
          Class<?> clazz = messageType.getClass();
          reader.requireWireType(3);
          final ObjectSchema schema = SchemaRegistry.INSTANCE.schemaFor(clazz);
          value = schema.newInstance();
          reader.mergeGroupField(value, schema, fullRegistry);
          schema.makeImmutable(value);
          break;
        }
      case BYTES:
        value = reader.readBytes();
        break;
      case UINT32:
        reader.requireWireType(0);
        value = ((CodedInput) reader.input).readUInt32();
        break;
      case SFIXED32:
        reader.requireWireType(5);
        value = ((CodedInput) reader.input).readSFixed32();
        break;
      case SFIXED64:
        reader.requireWireType(1);
        value = ((CodedInput) reader.input).readSFixed64();
        break;
      case SINT32:
        reader.requireWireType(0);
        value = ((CodedInput) reader.input).readSInt32();
        break;
      case SINT64:
        reader.requireWireType(0);
        value = ((CodedInput) reader.input).readSInt64();
        break;
      default:
        break;
    }

    // Unpacked repeated values are appended one at a time. A singular value replaces the stored
    // one after the merge below.
    if (extensionDescriptor.repeated) {
      extensions.addRepeated(extensionDescriptor, value);
    } else {
      switch (fieldType) {
        // MESSAGE falls through to GROUP. Both merge a previously stored value with the new one
        // through the old value's builder, using mergeFrom and then buildPartial.
        case MESSAGE:

        case GROUP:
          final Object oldValue = extensions.fields.get(extensionDescriptor);
          if (oldValue != null) {
            MessageBuilder builder = (MessageBuilder) ((LiteMessage) oldValue).toBuilder();
            LiteMessage newValue = (LiteMessage) value;
            // The new value must be an instance of the builder's default-instance class; otherwise
            // CoroutineErrors reports an illegal argument and nothing is stored.
            if (!builder.defaultInstance.getClass().isInstance(newValue)) {
              CoroutineErrors.throwIllegalArgument("mergeFrom(MessageLite) can only merge messages of the same type.");
              return null;
            }
            builder.mergeFrom((com.google.protobuf.GeneratedMessageLite) newValue);
            value = builder.buildPartial();
          }

          break;
        default:
          break;
      }
      extensions.setField(extensionDescriptor, value);
    }
    // The unknown fields come back unchanged here; only the enum paths replace them.
    return unknownFields;
  }

  /** Writes one extension entry to the writer. */
  public static void serializeExtension(CounterHolder writer, Map.Entry entry)
      throws IOException {
    // The value is either a list, for repeated keys, or one boxed value whose Java type must match
    // the cast for key.type, e.g. Long for INT64 and Integer for ENUM. A mismatch throws
    // ClassCastException, and a null value fails when it is unboxed.
    ExtensionFieldInfo key = (ExtensionFieldInfo) entry.getKey();
    boolean isRepeated = key.repeated;
    final boolean isPacked = key.packed;
    final int fieldNumber = key.number;

    if (isRepeated) {
      // isPacked is passed on for every primitive list, while STRING and BYTES lists take no
      // packed flag.
      switch (key.type) {
        case DOUBLE:
          com.google.protobuf.SchemaUtil.writeDoubleList(fieldNumber, (List<Double>) entry.getValue(), writer, isPacked);
          break;
        case FLOAT:
          com.google.protobuf.SchemaUtil.writeFloatList(fieldNumber, (List<Float>) entry.getValue(), writer, isPacked);
          break;
        case INT64:
          com.google.protobuf.SchemaUtil.writeInt64List(fieldNumber, (List<Long>) entry.getValue(), writer, isPacked);
          break;
        case UINT64:
          com.google.protobuf.SchemaUtil.writeUInt64List(fieldNumber, (List<Long>) entry.getValue(), writer, isPacked);
          break;
        case INT32:
          com.google.protobuf.SchemaUtil.writeInt32List(fieldNumber, (List<Integer>) entry.getValue(), writer, isPacked);
          break;
        case FIXED64:
          com.google.protobuf.SchemaUtil.writeFixed64List(fieldNumber, (List<Long>) entry.getValue(), writer, isPacked);
          break;
        case FIXED32:
          com.google.protobuf.SchemaUtil.writeFixed32List(fieldNumber, (List<Integer>) entry.getValue(), writer, isPacked);
          break;
        case BOOL:
          com.google.protobuf.SchemaUtil.writeBoolList(fieldNumber, (List<Boolean>) entry.getValue(), writer, isPacked);
          break;
        case STRING:
          com.google.protobuf.SchemaUtil.writeStringList(fieldNumber, (List<String>) entry.getValue(), writer);
          break;
        case GROUP:
          // Group and message lists take one schema from the first element's class and use it for
          // every element. Null or empty lists write nothing, which also keeps get(0) from
          // failing.
          List<Object> groupList = (List<Object>) entry.getValue();
          if (groupList != null && !groupList.isEmpty()) {
            com.google.protobuf.SchemaUtil.writeGroupList(
                fieldNumber, groupList, writer, SchemaRegistry.INSTANCE.schemaFor(groupList.get(0).getClass()));
          }
          break;
        case MESSAGE:
          List<Object> messageList = (List<Object>) entry.getValue();
          if (messageList != null && !messageList.isEmpty()) {
            com.google.protobuf.SchemaUtil.writeMessageList(fieldNumber, messageList, writer, SchemaRegistry.INSTANCE.schemaFor(messageList.get(0).getClass()));
          }
          break;
        case BYTES:
          com.google.protobuf.SchemaUtil.writeBytesList(fieldNumber, (List<ByteData>) entry.getValue(), writer);
          break;
        case UINT32:
          com.google.protobuf.SchemaUtil.writeUInt32List(fieldNumber, (List<Integer>) entry.getValue(), writer, isPacked);
          break;
        case ENUM:
          // Enum lists are written as int32 lists, because parseExtension stores enum numbers
          // rather than enum objects.
          com.google.protobuf.SchemaUtil.writeInt32List(fieldNumber, (List<Integer>) entry.getValue(), writer, isPacked);
          break;
        case SFIXED32:
          com.google.protobuf.SchemaUtil.writeSFixed32List(fieldNumber, (List<Integer>) entry.getValue(), writer, isPacked);
          break;
        case SFIXED64:
          com.google.protobuf.SchemaUtil.writeSFixed64List(fieldNumber, (List<Long>) entry.getValue(), writer, isPacked);
          break;
        case SINT32:
          com.google.protobuf.SchemaUtil.writeSInt32List(fieldNumber, (List<Integer>) entry.getValue(), writer, isPacked);
          break;
        case SINT64:
          com.google.protobuf.SchemaUtil.writeSInt64List(fieldNumber, (List<Long>) entry.getValue(), writer, isPacked);
          break;
        default:
          break;
      }
    } else {
      // Singular values go either through the writer or straight to its CodedOutput, and each call
      // writes the tag with fieldNumber.
      switch (key.type) {
        case DOUBLE:
          {
            // A double goes out as fixed 64-bit using its raw IEEE bits, so NaN payloads are kept;
            // for example, 1.0 is written as 0x3FF0000000000000.
            double doubleValue = (Double) entry.getValue();
            ((CodedOutput) writer.output).writeFixed64(fieldNumber, Double.doubleToRawLongBits(doubleValue));
            break;
          }
        case FLOAT:
          {
            // A float is written the same way, as its raw bits in fixed 32-bit form.
            float floatValue = (Float) entry.getValue();
            ((CodedOutput) writer.output).writeFixed32(fieldNumber, Float.floatToRawIntBits(floatValue));
            break;
          }
        case INT64:
          writer.writeInt64(fieldNumber, (Long) entry.getValue());
          break;
        case UINT64:
          {
            long longValue = (Long) entry.getValue();
            ((CodedOutput) writer.output).writeUInt64(fieldNumber, longValue);
            break;
          }
        case INT32:
          writer.writeInt32(fieldNumber, (Integer) entry.getValue());
          break;
        case FIXED64:
          writer.writeFixed64(fieldNumber, (Long) entry.getValue());
          break;
        case FIXED32:
          writer.writeFixed32(fieldNumber, (Integer) entry.getValue());
          break;
        case BOOL:
          {
            boolean booleanValue = (Boolean) entry.getValue();
            ((CodedOutput) writer.output).writeBool(fieldNumber, booleanValue);
            break;
          }
        case STRING:
          {
            String value = (String) entry.getValue();
            ((CodedOutput) writer.output).writeString(fieldNumber, value);
            break;
          }
        case GROUP:
          // The schema comes from the value's runtime class, so a null value fails at getClass().
          writer.writeGroup(fieldNumber, entry.getValue(), SchemaRegistry.INSTANCE.schemaFor(entry.getValue().getClass()));
          break;
        case MESSAGE:
          writer.writeMessage(fieldNumber, entry.getValue(), SchemaRegistry.INSTANCE.schemaFor(entry.getValue().getClass()));
          break;
        case BYTES:
          writer.writeBytes(fieldNumber, (ByteData) entry.getValue());
          break;
        case UINT32:
          {
            int intValue = (Integer) entry.getValue();
            ((CodedOutput) writer.output).writeUInt32(fieldNumber, intValue);
            break;
          }
        // An enum number is written as an int32 varint.
        case ENUM:
          writer.writeInt32(fieldNumber, (Integer) entry.getValue());
          break;
        case SFIXED32:
          {
            // The signed fixed types reuse the fixed writers, because the wire bytes are the same
            // two's-complement bits.
            int intValue = (Integer) entry.getValue();
            ((CodedOutput) writer.output).writeFixed32(fieldNumber, intValue);
            break;
          }
        case SFIXED64:
          {
            long longValue = (Long) entry.getValue();
            ((CodedOutput) writer.output).writeFixed64(fieldNumber, longValue);
            break;
          }
        case SINT32:
          {
            // ZigZag maps -1 to 1 and 1 to 2. For -1, -1>>31 is -1 and -1<<1 is -2, and -1 ^ -2 is
            // 1.
            int intValue = (Integer) entry.getValue();
            // ZigZag encoding
            ((CodedOutput) writer.output).writeUInt32(fieldNumber, intValue >> 31 ^ intValue << 1);
            break;
          }
        case SINT64:
          {
            // The 64-bit form shifts by 63. For example, -2 gives -1 ^ -4, which is 3, and 2 gives
            // 0 ^ 4, which is 4.
            long longValue = (Long) entry.getValue();
            // ZigZag encoding
            ((CodedOutput) writer.output).writeUInt64(fieldNumber, longValue >> 63 ^ longValue << 1);
            break;
          }
        default:
          break;
      }
    }
  }
}

/*
 * Base for protobuf wire-format writers. Static helpers compute how many bytes a field will take,
 * and subclasses implement the abstract methods that emit tags, varints, fixed-width values,
 * strings, bytes and nested messages. Sizes are built from shared pieces: a tag is the varint of
 * fieldNumber << 3, a length-delimited value adds a varint length prefix, and fixed32 and fixed64
 * add 4 or 8 bytes. encodeUtf8Fallback is the only concrete writer, and it relies on the
 * subclass's writeUInt32NoTag and writeRawBytes.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ProtoWriter {
    public static final Logger logger = Logger.getLogger(ProtoWriter.class.getName());
    public static final boolean HAS_UNSAFE_ARRAY_OPERATIONS = UnsafeSupport.ARRAY_OPERATIONS_SUPPORTED;
    public CounterHolder output;

    /**
     * Example: field 1 holding 3 bytes costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
     */
    public static int computeBytesSize(int fieldNumber, ByteBlock value) {
        int tagSize = computeTagSize(fieldNumber);
        return computeBytesSizeNoTag(value) + tagSize;
    }

    public static int computeBytesSizeNoTag(ByteBlock value) {
        int size = value.size();
        return computeUInt32SizeNoTag(size) + size;
    }

    public static int computeFixed32Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeFixed64Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 8;
    }

    /**
     * A negative int is sign-extended to 64 bits on the wire, so it always takes the maximum
     * 10-byte varint.
     */
    public static int computeInt32SizeNoTag(int value) {
        if (value >= 0) {
            return computeUInt32SizeNoTag(value);
        }
        return 10;
    }

    /**
     * A group is framed by a start tag and an end tag rather than a length prefix, which is why
     * the tag size is counted twice.
     */
    public static int computeGroupSize(int fieldNumber, ProtoMessage message, MessageSchema schema) {
        int tagsSize = computeTagSize(fieldNumber) * 2;
        return ((AbstractProtoMessage) message).getSerializedSize(schema) + tagsSize;
    }

    /**
     * Measures the UTF-8 length without encoding. If the string holds ill-formed UTF-16, it
     * instead encodes with TextEncoding.CHARSET and counts the bytes, which matches what
     * encodeUtf8Fallback writes for that string.
     */
    public static int computeStringSizeNoTag(String value) {
        int length;
        try {
            length = Utf8Length.encodedLength(value);
        } catch (IllFormedUtf16Exception ignored) {
            length = value.getBytes(TextEncoding.CHARSET).length;
        }
        return computeUInt32SizeNoTag(length) + length;
    }

    /**
     * The low three bits of a tag hold the wire type, and filling them never changes the varint
     * length, so they are left as zero here. Field 15 gives 120, one byte, and field 16 gives 128,
     * two bytes.
     */
    public static int computeTagSize(int fieldNumber) {
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    public static int computeUInt32Size(int fieldNumber, int value) {
        int tagSize = computeTagSize(fieldNumber);
        return computeUInt32SizeNoTag(value) + tagSize;
    }

    /**
     * Each varint byte carries 7 bits, so the masks test for any bit at or above 7, 14, 21 and 28.
     * Example: 300 has bits at or above 7 but none at or above 14, giving 2. A negative value
     * fails every test and gives 5.
     */
    public static int computeUInt32SizeNoTag(int value) {
        if ((value & (-128)) == 0) {
            return 1;
        }
        if ((value & (-16384)) == 0) {
            return 2;
        }
        if (((-2097152) & value) == 0) {
            return 3;
        }
        return (value & (-268435456)) == 0 ? 4 : 5;
    }

    /**
     * Starts at 6 bytes if any bit at or above 35 is set (and shifts away 28 bits), or at 2
     * otherwise. It then adds 2 if bits at or above 21 remain (shifting 14) and 1 if bits at or
     * above 14 remain. Example: 2^40 starts at 6, shifts to 2^12, and adds nothing, giving 6.
     */
    public static int computeUInt64SizeNoTag(long value) {
        int size;
        if ((value & (-128)) == 0) {
            return 1;
        }
        if (value < 0) {
            return 10;
        }
        if (((-34359738368L) & value) != 0) {
            value >>>= 28;
            size = 6;
        } else {
            size = 2;
        }
        if (((-2097152) & value) != 0) {
            size += 2;
            value >>>= 14;
        }
        return (value & (-16384)) != 0 ? size + 1 : size;
    }

    /**
     * Logs a warning and then writes the string's TextEncoding.CHARSET bytes as a length-prefixed
     * value. An IndexOutOfBoundsException from the subclass writers is rethrown as WriteException.
     */
    public final void encodeUtf8Fallback(String value, IllFormedUtf16Exception cause) throws IOException {
        logger.log(Level.WARNING, "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", cause);
        byte[] bytes = value.getBytes(TextEncoding.CHARSET);
        try {
            writeUInt32NoTag(bytes.length);
            writeRawBytes(bytes, 0, bytes.length);
        } catch (IndexOutOfBoundsException e) {
            throw new WriteException(e);
        }
    }

    public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

    public abstract void writeByteArray(int fieldNumber, byte[] value) throws IOException;

    public abstract void writeByteString(int fieldNumber, ByteBlock value) throws IOException;

    public abstract void writeByteStringNoTag(ByteBlock value) throws IOException;

    public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

    public abstract void writeFixed32NoTag(int value) throws IOException;

    public abstract void writeFixed64(int fieldNumber, long value) throws IOException;

    public abstract void writeFixed64NoTag(long value) throws IOException;

    public abstract void writeInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeMessage(int fieldNumber, ProtoMessage message) throws IOException;

    public abstract void writeMessage(int fieldNumber, ProtoMessage message, MessageSchema schema) throws IOException;

    public abstract void writeMessageNoTag(ProtoMessage message) throws IOException;

    public abstract void writeRawByte(byte value) throws IOException;

    public abstract void writeRawByteString(int fieldNumber, ByteBlock value) throws IOException;

    public abstract void writeRawBytes(byte[] value, int offset, int length) throws IOException;

    public abstract void writeSInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeSInt32NoTag(int value) throws IOException;

    public abstract void writeString(int fieldNumber, String value) throws IOException;

    public abstract void writeStringNoTag(String value) throws IOException;

    public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeUInt32NoTag(int value) throws IOException;

    public abstract void writeUInt64(int fieldNumber, long value) throws IOException;

    public abstract void writeUInt64NoTag(long value) throws IOException;
}

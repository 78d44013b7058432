/*
 * Contract for per-type operations on untyped message objects: merging, freezing, validity checks,
 * creating instances, sizing, equality, hashing, writing, and parsing from either a byte range or
 * a coded input stream.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
    void merge(Object message, Object other);

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    com.google.protobuf.c newInstance();

    int getSerializedSize(com.google.protobuf.c message);

    boolean messageEquals(com.google.protobuf.c message, com.google.protobuf.c other);

    void mergeFromBytes(Object message, byte[] bytes, int position, int limit, RegistryOptions registryOptions) throws ParseFailure;

    void writeTo(Object message, CounterHolder writer) throws IOException;

    int computeHashCode(com.google.protobuf.c message);

    void mergeFromStream(Object message, CodedInput input, ExtensionRegistry extensionRegistry) throws ParseFailure, ValidationFailure;
}

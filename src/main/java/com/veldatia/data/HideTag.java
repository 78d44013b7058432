package com.veldatia.data;

import com.google.protobuf.GeneratedMessageLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import unnamed.HideTagBuilder;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;

public final class HideTag extends GeneratedMessageLite<HideTag, HideTagBuilder> implements MessageLiteOrBuilder {
 private static final HideTag DEFAULT_INSTANCE = new HideTag(); public static final int ID_FIELD_NUMBER = 1; private int id_; public int getId() { return id_;
    } public static final int NAME_FIELD_NUMBER = 2; private String name_; public String getName() { return name_; } public ByteString getNameBytes() { return ByteString.copyFromUtf8(name_); } private void setName(String value) { value.getClass();

        name_ = value; } private void setNameBytes(ByteString value) { AbstractMessageLite.checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();
    } private HideTag() { name_ = ""; } public static HideTagBuilder newBuilder() { return (HideTagBuilder) DEFAULT_INSTANCE.createBuilder(); }
 public static HideTagBuilder newBuilder(HideTag prototype) { return (HideTagBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    } public static HideTag parseFrom(byte[] data) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); } public static HideTag parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry
        ); } public static HideTag parseFrom(ByteString data) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); } public static HideTag parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry); } public static HideTag parseFrom(InputStream input) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input ); } public static HideTag parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry ); } public static HideTag parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input ); } public static HideTag parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry ); } public static HideTag parseFrom(CodedInputStream input) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input ); } public static HideTag parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry ); } public static HideTag parseFrom(ByteBuffer data) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data
 ); }
 public static HideTag parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry
 ); }
 public static Parser<HideTag> parser() { return DEFAULT_INSTANCE.getParserForType(); } static { GeneratedMessageLite.registerDefaultInstance(HideTag.class, DEFAULT_INSTANCE); } @Override public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) { switch(method.ordinal()) {
                   case 0:
                       return (byte) 1;
                   case 1:
                       return null;
                   case 2:
                       Object[] objects = new Object[]{"id_", "name_"};
                       return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0004\u0002\u0208", objects);
                   case 3:
                       return new HideTag();
                   case 4:
                       return new HideTagBuilder(DEFAULT_INSTANCE);
                   case 5:
                       return DEFAULT_INSTANCE;
                   case 6:
                       Parser<HideTag> parser = PARSER;
                       if (parser == null) {
                           synchronized(HideTag.class) {
                               parser = PARSER;
                               if (parser == null) {
                                   PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                               }
                           }
                       }

                       return parser;
                   default:
                       throw new UnsupportedOperationException();
               }
    } private static volatile Parser<HideTag> PARSER; private void setId(int value) { this.id_ = value; } private void clearId() { this.id_ = 0; } public static void assignId(HideTag defaultInstance, int value) {
        defaultInstance.setId(value);
    } public static void assignName(HideTag defaultInstance, String value) {
        defaultInstance.setName(value);
    } public static HideTag getDefaultInstance() {
        return DEFAULT_INSTANCE;
    } private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }
}

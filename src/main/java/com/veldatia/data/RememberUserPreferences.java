package com.veldatia.data;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import unnamed.RememberUserPreferencesBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;

public final class RememberUserPreferences extends GeneratedMessageLite<RememberUserPreferences, RememberUserPreferencesBuilder> implements MessageLiteOrBuilder {
 private static final RememberUserPreferences DEFAULT_INSTANCE = new RememberUserPreferences();
 public static final int ID_FIELD_NUMBER = 1;
 private int id_; public int getId() { return id_;
    } private void setId(int value) { this.id_ = value; } private void clearId() { this.id_ = 0; } public static final int USERNAME_FIELD_NUMBER = 2; private String username_; public String getUsername() { return username_; } public ByteString getUsernameBytes() { return ByteString.copyFromUtf8(username_); } private void setUsername(String value) { value.getClass(); this.username_ = value; } private void setUsernameBytes(ByteString value) { AbstractMessageLite.checkByteStringIsUtf8(value);
        this.username_ = value.toStringUtf8(); } private void clearUsername() { this.username_ = getDefaultInstance().getUsername();
    } public static final int PASSWORD_FIELD_NUMBER = 3; private String password_;
 public String getPassword() { return password_; } public ByteString getPasswordBytes() { return ByteString.copyFromUtf8(password_); } private void setPassword(String value) { value.getClass(); this.password_ = value; } private void setPasswordBytes(ByteString value) { AbstractMessageLite.checkByteStringIsUtf8(value); this.password_ = value.toStringUtf8(); } private void clearPassword() { this.password_ = getDefaultInstance().getPassword(); } public static final int URL_FIELD_NUMBER = 4; private String url_; public String getUrl() { return url_;
    } public ByteString getUrlBytes() { return ByteString.copyFromUtf8(url_); } private void setUrl(String value) { value.getClass();

        url_ = value; } private void setUrlBytes(ByteString value) { AbstractMessageLite.checkByteStringIsUtf8(value);
        url_ = value.toStringUtf8();
    } private void clearUrl() { url_ = getDefaultInstance().getUrl(); }
 private RememberUserPreferences() { username_ = "";
        password_ = "";
        url_ = ""; }
 public static RememberUserPreferencesBuilder newBuilder() { return (RememberUserPreferencesBuilder) DEFAULT_INSTANCE.createBuilder();
    } public static RememberUserPreferencesBuilder newBuilder(RememberUserPreferences prototype) { return (RememberUserPreferencesBuilder) DEFAULT_INSTANCE.createBuilder(prototype); }
 public static RememberUserPreferences parseFrom(byte[] data) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    } public static RememberUserPreferences parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry
        ); } public static RememberUserPreferences parseFrom(ByteString data) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); } public static RememberUserPreferences parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry); } public static RememberUserPreferences parseFrom(InputStream input) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input ); } public static RememberUserPreferences parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry ); } public static RememberUserPreferences parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input ); } public static RememberUserPreferences parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry ); } public static RememberUserPreferences parseFrom(CodedInputStream input) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input ); } public static RememberUserPreferences parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry ); } public static RememberUserPreferences parseFrom(ByteBuffer data) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data
 ); }
 public static RememberUserPreferences parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry
 ); }
 public static Parser<RememberUserPreferences> parser() { return DEFAULT_INSTANCE.getParserForType(); } static { GeneratedMessageLite.registerDefaultInstance(RememberUserPreferences.class, DEFAULT_INSTANCE); } @Override public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) { switch(method.ordinal()) {
                   case 0:
                       return (byte) 1;
                   case 1:
                       return null;
                   case 2:
                       Object[] objects = new Object[]{"id_", "username_", "password_", "url_"};
                       return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u000b\u0002\u0208\u0003\u0208\u0004\u0208", objects);
                   case 3:
                       return new RememberUserPreferences();
                   case 4:
                       return new RememberUserPreferencesBuilder(DEFAULT_INSTANCE);
                   case 5:
                       return DEFAULT_INSTANCE;
                   case 6:
                       Parser<RememberUserPreferences> parser = PARSER;
                       if (parser == null) {
                           synchronized(RememberUserPreferences.class) {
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
    } private static volatile Parser<RememberUserPreferences> PARSER; public static void resetId(RememberUserPreferences defaultInstance) {
        defaultInstance.setId(1);
    } public static void assignPassword(RememberUserPreferences defaultInstance, String value) {
        defaultInstance.setPassword(value);
    } public static void assignUrl(RememberUserPreferences defaultInstance, String value) {
        defaultInstance.setUrl(value);
    } public static RememberUserPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    } public static void assignUsername(RememberUserPreferences defaultInstance, String value) {
        defaultInstance.setUsername(value);
    }
}

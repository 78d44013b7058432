package com.veldatia.data;

import com.google.protobuf.GeneratedMessageLite;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.CodedInputStream;
import unnamed.SystemPreferencesBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;

public final class SystemPreferences extends GeneratedMessageLite<SystemPreferences, SystemPreferencesBuilder> implements SystemPreferencesOrBuilder {
 private static final SystemPreferences DEFAULT_INSTANCE = new SystemPreferences(); public static final int MAKEARCHIVEPUBLIC_FIELD_NUMBER = 1; private boolean makeArchivePublic_; public boolean getMakeArchivePublic() { return makeArchivePublic_;
    } private void setMakeArchivePublic(boolean value) { this.makeArchivePublic_ = value; } private void clearMakeArchivePublic() { this.makeArchivePublic_ = false; } public static final int CREATEEBOOK_FIELD_NUMBER = 2; private boolean createEbook_; public boolean getCreateEbook() { return createEbook_; } private void setCreateEbook(boolean value) { this.createEbook_ = value; } private void clearCreateEbook() { this.createEbook_ = false; } public static final int CREATEARCHIVE_FIELD_NUMBER = 3; private boolean createArchive_; public boolean getCreateArchive() {
        return createArchive_;
    } private void setCreateArchive(boolean value) { this.createArchive_ = value; } private void clearCreateArchive() { this.createArchive_ = false; } public static final int AUTOADDBOOKMARK_FIELD_NUMBER = 4; private boolean autoAddBookmark_;
 public boolean getAutoAddBookmark() { return autoAddBookmark_; } private void setAutoAddBookmark(boolean value) { this.autoAddBookmark_ = value; } private void clearAutoAddBookmark() { this.autoAddBookmark_ = false; } public static final int COMPACTVIEW_FIELD_NUMBER = 5; private boolean compactView_; public boolean getCompactView() { return compactView_; } private void setCompactView(boolean value) { this.compactView_ = value; } private void clearCompactView() { this.compactView_ = false; } public static final int SELECTEDCATEGORIES_FIELD_NUMBER = 6; private ProtobufList<String> selectedCategories_; public List<String> getSelectedCategoriesList() { return this.selectedCategories_;
    } public int getSelectedCategoriesCount() { return this.selectedCategories_.size(); } public String getSelectedCategories(int index) { return (String) this.selectedCategories_.get(index); } public ByteString getSelectedCategoriesBytes(int index) { return ByteString.copyFromUtf8((String)this.selectedCategories_.get(index)); } private void ensureSelectedCategoriesIsMutable() { ProtobufList<String> tmp = this.selectedCategories_; if (!tmp.isModifiable()) this.selectedCategories_ = GeneratedMessageLite.mutableCopy(tmp);  } private void setSelectedCategories(int index, String value) { value.getClass(); ensureSelectedCategoriesIsMutable(); this.selectedCategories_.set(index, value); } private void addSelectedCategories(String value) { value.getClass(); ensureSelectedCategoriesIsMutable(); this.selectedCategories_.add(value); } private void addAllSelectedCategories(Iterable<String> values) { ensureSelectedCategoriesIsMutable(); AbstractMessageLite.addAll(values, this.selectedCategories_); } private void clearSelectedCategories() { this.selectedCategories_ = GeneratedMessageLite.emptyProtobufList(); } private void addSelectedCategoriesBytes(ByteString value) { AbstractMessageLite.checkByteStringIsUtf8(value); ensureSelectedCategoriesIsMutable(); this.selectedCategories_.add(value.toStringUtf8()); } public static final int LASTSYNCTIMESTAMP_FIELD_NUMBER = 7; private long lastSyncTimestamp_;
 public long getLastSyncTimestamp() { return lastSyncTimestamp_; } private void setLastSyncTimestamp(long value) { this.lastSyncTimestamp_ = value; } private void clearLastSyncTimestamp() { this.lastSyncTimestamp_ = 0L; } public static final int SERVERVERSION_FIELD_NUMBER = 8; private String serverVersion_; public String getServerVersion() { return serverVersion_; } public ByteString getServerVersionBytes() { return ByteString.copyFromUtf8(serverVersion_); } private void setServerVersion(String value) { value.getClass(); this.serverVersion_ = value; } private void setServerVersionBytes(ByteString value) { AbstractMessageLite.checkByteStringIsUtf8(value); this.serverVersion_ = value.toStringUtf8(); } private void clearServerVersion() { this.serverVersion_ = getDefaultInstance().getServerVersion(); } public static final int LASTCRASHLOG_FIELD_NUMBER = 9; private String lastCrashLog_;
 public String getLastCrashLog() {
        return lastCrashLog_;
    } public ByteString getLastCrashLogBytes() { return ByteString.copyFromUtf8(lastCrashLog_); } private void setLastCrashLog(String value) { value.getClass(); this.lastCrashLog_ = value; } private void setLastCrashLogBytes(ByteString value) { AbstractMessageLite.checkByteStringIsUtf8(value); this.lastCrashLog_ = value.toStringUtf8(); } private void clearLastCrashLog() { this.lastCrashLog_ = getDefaultInstance().getLastCrashLog(); } public static final int USETWOPANELAYOUT_FIELD_NUMBER = 10; private boolean useTwoPaneLayout_; public boolean getUseTwoPaneLayout() { return useTwoPaneLayout_;
    } private void setUseTwoPaneLayout(boolean value) { this.useTwoPaneLayout_ = value; } private void clearUseTwoPaneLayout() { this.useTwoPaneLayout_ = false; } private SystemPreferences() { this.selectedCategories_ = GeneratedMessageLite.emptyProtobufList(); this.serverVersion_ = ""; this.lastCrashLog_ = ""; } public static SystemPreferencesBuilder newBuilder() { return (SystemPreferencesBuilder) DEFAULT_INSTANCE.createBuilder(); } public static SystemPreferencesBuilder newBuilder(SystemPreferences prototype) { return (SystemPreferencesBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    } public static SystemPreferences parseFrom(byte[] data) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    } public static SystemPreferences parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry
        ); } public static SystemPreferences parseFrom(ByteString data) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); } public static SystemPreferences parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry); } public static SystemPreferences parseFrom(InputStream input) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input ); } public static SystemPreferences parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry ); } public static SystemPreferences parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input ); } public static SystemPreferences parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry ); } public static SystemPreferences parseFrom(CodedInputStream input) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input ); } public static SystemPreferences parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry ); } public static SystemPreferences parseFrom(ByteBuffer data) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data
 ); }
 public static SystemPreferences parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry
 ); }
 public static Parser<SystemPreferences> parser() { return DEFAULT_INSTANCE.getParserForType(); } static { GeneratedMessageLite.registerDefaultInstance(SystemPreferences.class, DEFAULT_INSTANCE); } @Override public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) { switch(method.ordinal()) { case 0:
                       return (byte) 1;
                   case 1:
                       return null;
                   case 2:
                       Object[] objects = new Object[]{"makeArchivePublic_", "createEbook_", "createArchive_", "autoAddBookmark_", "compactView_", "selectedCategories_", "lastSyncTimestamp_", "serverVersion_", "lastCrashLog_", "useTwoPaneLayout_"};
                       return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\n\0\0\u0001\n\n\0\u0001\0\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u021a\u0007\u0002\b\u0208\t\u0208\n\u0007", objects);
                   case 3:
                       return new SystemPreferences();
                   case 4:
                       return new SystemPreferencesBuilder(DEFAULT_INSTANCE);
                   case 5:
                       return DEFAULT_INSTANCE;
                   case 6:
                       Parser<SystemPreferences> parser = PARSER; if (parser == null)
                           synchronized (SystemPreferences.class) { parser = PARSER; if (parser == null)
                                   PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE); }
                        return parser;
               }  throw new UnsupportedOperationException();
    }
 private static volatile Parser<SystemPreferences> PARSER; public static void assignAutoAddBookmark(SystemPreferences defaultInstance, boolean value) {
        defaultInstance.setAutoAddBookmark(value);
    } public static void assignCompactView(SystemPreferences defaultInstance, boolean value) {
        defaultInstance.setCompactView(value);
    } public static void putAllSelectedCategories(SystemPreferences defaultInstance, List value) {
        defaultInstance.addAllSelectedCategories(value);
    } public static void assignCreateArchive(SystemPreferences defaultInstance, boolean value) {
        defaultInstance.setCreateArchive(value);
    } public static void assignCreateEbook(SystemPreferences defaultInstance, boolean value) {
        defaultInstance.setCreateEbook(value);
    } public static void assignLastCrashLog(SystemPreferences defaultInstance, String value) {
        defaultInstance.setLastCrashLog(value);
    } public static void addSelectedCategory(SystemPreferences defaultInstance, String value) {
        defaultInstance.addSelectedCategories(value);
    } public static void assignLastSyncTimestamp(SystemPreferences defaultInstance, long value) {
        defaultInstance.setLastSyncTimestamp(value);
    } public static void assignMakeArchivePublic(SystemPreferences defaultInstance, boolean value) {
        defaultInstance.setMakeArchivePublic(value);
    } public static void resetSelectedCategories(SystemPreferences defaultInstance) {
        defaultInstance.clearSelectedCategories();
    } public static SystemPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    } public static void assignServerVersion(SystemPreferences defaultInstance, String value) {
        defaultInstance.setServerVersion(value);
    } public static void assignUseTwoPaneLayout(SystemPreferences defaultInstance, boolean value) {
        defaultInstance.setUseTwoPaneLayout(value);
    }
}

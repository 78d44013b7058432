/*
 * Read-only accessors for a protobuf-lite preferences message, so code can read these fields
 * whether it holds the message or a builder.
 */
package com.veldatia.data;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SystemPreferencesOrBuilder extends
    MessageLiteOrBuilder {

  boolean getAutoAddBookmark();

  boolean getCompactView();

  boolean getCreateArchive();

  boolean getCreateEbook();

  /**
   * Each string field has a ByteString accessor returning the raw UTF-8 bytes.
   */
  java.lang.String getLastCrashLog();
  com.google.protobuf.ByteString
      getLastCrashLogBytes();

  long getLastSyncTimestamp();

  boolean getMakeArchivePublic();

  java.util.List<java.lang.String>
      getSelectedCategoriesList();
  int getSelectedCategoriesCount();
  /**
   * The index runs from zero to getSelectedCategoriesCount() minus one.
   */
  java.lang.String getSelectedCategories(int index);
  com.google.protobuf.ByteString
      getSelectedCategoriesBytes(int index);

  java.lang.String getServerVersion();
  com.google.protobuf.ByteString
      getServerVersionBytes();
}

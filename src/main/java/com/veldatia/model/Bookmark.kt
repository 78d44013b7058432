/*
 * Defines the domain bookmark that the feed, reader and editor use. It also provides a helper that
 * formats the current moment as the server's UTC timestamp, building a new SimpleDateFormat on
 * each call so that no formatter is shared between threads.
 */
package com.veldatia.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class Bookmark(
    val id: Int,
    val url: String,
    val title: String,
    val excerpt: String,
    val author: String,
    val public: Int,
    val createAt: String,
    val modified: String,
    val imageURL: String,
    val hasContent: Boolean,
    val hasArchive: Boolean,
    val hasEbook: Boolean,
    val tags: List<Tag>,
    val createArchive: Boolean,
    val createEbook: Boolean,
)

/** Now, as the server writes its timestamps ("yyyy-MM-dd HH:mm:ss", UTC). */
fun serverTimestampNow(): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

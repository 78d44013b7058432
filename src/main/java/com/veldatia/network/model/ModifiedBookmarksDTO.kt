/*
 * Every field is nullable, unlike ModifiedBookmarks, so each needs a value before that model is
 * built.
 */
package com.veldatia.network.model

data class ModifiedBookmarksDTO (
    val bookmarks: List<BookmarkDTO>?,
    val maxPage: Int?,
    val page: Int?
)

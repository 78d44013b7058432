package com.veldatia.network.model

/** One page of the server's bookmark list. */
data class BookmarksDTO(
    val page: Int?,
    val maxPage: Int?,
    val bookmarks: List<BookmarkDTO>?,
) {
    fun resolvedBookmarks(): List<BookmarkDTO>? = bookmarks
}

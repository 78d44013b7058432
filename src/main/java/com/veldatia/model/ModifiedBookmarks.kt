/*
 * Groups a list of bookmarks with two non-null integers, maxPage and page.
 */
package com.veldatia.model

data class ModifiedBookmarks (
    val bookmarks: List<Bookmark>,
    val maxPage: Int,
    val page: Int
)

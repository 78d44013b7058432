/*
 * Pairs the deleted ids with a ModifiedBookmarks, and neither field may be null.
 */
package com.veldatia.model

data class SyncBookmarksResponse (
    val deleted: List<Int>,
    val modified: ModifiedBookmarks
)

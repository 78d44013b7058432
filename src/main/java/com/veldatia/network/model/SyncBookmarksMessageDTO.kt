/*
 * Holds nullable deleted ids and a nullable ModifiedBookmarksDTO, while SyncBookmarksResponse
 * needs both.
 */
package com.veldatia.network.model

data class SyncBookmarksMessageDTO (
    val deleted: List<Int>?,
    val modified: ModifiedBookmarksDTO?
)

/*
 * Carries the ids, a Long last_sync and a page number; last_sync keeps its snake_case name.
 */
package com.veldatia.model

data class SyncBookmarksRequestPayload (
    val ids: List<Int>,
    val last_sync: Long,
    val page: Int
)

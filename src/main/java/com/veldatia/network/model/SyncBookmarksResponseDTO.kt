/*
 * The message is required but deleted may be null, so deleted ids can appear both here and inside
 * message.
 */
package com.veldatia.network.model

data class SyncBookmarksResponseDTO (
    val deleted: List<Int>?,
    val message: SyncBookmarksMessageDTO
)

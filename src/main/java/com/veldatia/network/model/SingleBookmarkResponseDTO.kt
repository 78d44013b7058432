/*
 * Holds the server's ok flag with one bookmark, and both may be null.
 */
package com.veldatia.network.model

data class SingleBookmarkResponseDTO(
    val ok: Boolean?,
    val message: BookmarkDTO?,
)

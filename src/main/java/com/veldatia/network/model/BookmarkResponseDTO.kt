/*
 * Holds the server's ok flag with a list of bookmarks, and either may be null.
 */
package com.veldatia.network.model

data class BookmarkResponseDTO(
    val ok: Boolean?,
    val message: List<BookmarkDTO>?,
)

/*
 * Holds a tag as the server sends it, and new tags are sent with only the name set.
 */
package com.veldatia.network.model

data class TagDTO(
    val id: Int?,
    val name: String?,
    val nBookmarks: Int?,
)

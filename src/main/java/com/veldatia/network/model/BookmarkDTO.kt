/*
 * Holds a bookmark as the server's JSON gives it. Every field is nullable, so any code that maps
 * it must supply a value for each missing one.
 */
package com.veldatia.network.model

data class BookmarkDTO(
    val id: Int?,
    val url: String?,
    val title: String?,
    val excerpt: String?,
    val author: String?,
    val public: Int?,
    val createdAt: String?,
    val modified: String?,
    val imageURL: String?,
    val hasContent: Boolean?,
    val hasArchive: Boolean?,
    val hasEbook: Boolean?,
    val tags: List<TagDTO>?,
    val createArchive: Boolean?,
    val createEbook: Boolean?,
)

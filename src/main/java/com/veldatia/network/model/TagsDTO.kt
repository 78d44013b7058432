/*
 * Holds the server's ok flag with a list of tags, all nullable.
 */
package com.veldatia.network.model

data class TagsDTO(
    val ok: Boolean?,
    val message: List<TagDTO>?,
)

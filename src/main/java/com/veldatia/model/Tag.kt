/*
 * Holds a tag with its id, name, selection flag and bookmark count.
 */
package com.veldatia.model

data class Tag(
    val id: Int,
    val name: String,
    val selected: Boolean,
    val nBookmarks: Int,
)

/*
 * Holds the server's ok flag with one tag, and both may be null.
 */
package com.veldatia.network.model

data class SingleTagDTO(
    val ok: Boolean?,
    val message: TagDTO?,
)

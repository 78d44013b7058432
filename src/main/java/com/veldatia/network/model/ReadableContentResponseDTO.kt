/*
 * Holds the server's readable-content JSON: an ok flag, the text and the HTML, all nullable.
 */
package com.veldatia.network.model

data class ReadableContentResponseDTO(
    val ok: Boolean?,
    val message: ReadableContentDTO?,
)

data class ReadableContentDTO(
    val content: String?,
    val html: String?,
)

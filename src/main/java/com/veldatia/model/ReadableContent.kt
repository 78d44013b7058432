package com.veldatia.model

/** A bookmark's readable content, as the reader shows it: plain text and its HTML. */
data class ReadableContent(
    val content: String,
    val html: String,
)

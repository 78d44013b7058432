package com.veldatia.model

/** Asks the server to rebuild the archive and ebook of the bookmarks with these ids. */
data class UpdateCachePayload(
    val createArchive: Boolean,
    val createEbook: Boolean,
    val ids: List<Int>,
    val keepMetadata: Boolean,
    val skipExist: Boolean,
)

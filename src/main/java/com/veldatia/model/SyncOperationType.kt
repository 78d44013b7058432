package com.veldatia.model

/** What a queued operation does to a bookmark on the server. */
enum class SyncOperationType { DELETE, UPDATE }

package com.veldatia.model

/** The server's liveness answer: whether it is up, and which release it runs. */
data class LivenessResponse(
    val ok: Boolean,
    val info: ReleaseInfo?,
)

data class ReleaseInfo(
    val version: String,
    val commit: String,
    val date: String,
)

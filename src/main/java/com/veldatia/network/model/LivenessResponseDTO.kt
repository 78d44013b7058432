/*
 * Holds the server's liveness JSON: an ok flag and release info, with every field nullable.
 */
package com.veldatia.network.model

data class LivenessResponseDTO(
    val ok: Boolean?,
    val message: ReleaseInfoDTO?,
)

data class ReleaseInfoDTO(
    val version: String?,
    val date: String?,
    val commit: String?,
)

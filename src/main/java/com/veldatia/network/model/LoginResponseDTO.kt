/*
 * Holds the server's login JSON: an ok flag and the session, both nullable.
 */
package com.veldatia.network.model

data class LoginResponseDTO(
    val ok: Boolean?,
    val message: SessionDTO?,
)

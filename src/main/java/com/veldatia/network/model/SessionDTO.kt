/*
 * Holds the session, token and account as the server sends them, all nullable.
 */
package com.veldatia.network.model

data class SessionDTO(
    val session: String?,
    val token: String?,
    val account: UserDTO?,
)

/*
 * Wraps a user in the server's ok/message answer, and both may be null.
 */
package com.veldatia.network.model

data class AccountResponseDTO(
    val ok: Boolean?,
    val message: UserDTO?,
)

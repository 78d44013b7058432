/*
 * Holds a user as the server sends it: id, name and owner flag, all nullable.
 */
package com.veldatia.network.model

data class UserDTO(
    val id: Int?,
    val userName: String?,
    val isOwner: Boolean?,
)

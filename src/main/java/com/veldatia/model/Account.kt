/*
 * Holds the signed-in account's id, name, password, owner flag and server URL.
 */
package com.veldatia.model

data class Account(
    val id: Int,
    val userName: String,
    val password: String,
    val owner: Boolean,
    val serverUrl: String,
)

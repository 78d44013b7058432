package com.veldatia.network.model

/** The account to create, and the server's answer with its id. */
data class AccountDTO(
    val id: Int? = null,
    val login: String,
    val password: String? = null,
    val owner: Boolean,
)

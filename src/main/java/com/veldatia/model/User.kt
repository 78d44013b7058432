/*
 * Pairs session and token with the account, and an empty session counts as no session.
 */
package com.veldatia.model

data class User(
    val session: String,
    val token: String,
    val account: Account,
) {
    fun hasSession(): Boolean = session.isNotEmpty()
}

/*
 * Builds an Account from an AccountDTO: a null id becomes 0, and password and server URL stay
 * empty.
 */
package com.veldatia.data.mapper

import com.veldatia.model.Account
import com.veldatia.network.model.AccountDTO

fun AccountDTO.toDomainModel(): Account =
    Account(id = id ?: 0, userName = login, password = "", owner = owner, serverUrl = "")

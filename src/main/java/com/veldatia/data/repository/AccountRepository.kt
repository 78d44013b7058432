/*
 * Declares the account-creation contract: credentials and xSession go in, and a flow of
 * ApiResponse-wrapped Account values comes out.
 */
package com.veldatia.data.repository

import com.veldatia.model.Account
import com.veldatia.network.model.ApiResponse
import kotlinx.coroutines.flow.Flow

interface AccountRepository {
    fun createAccount(
        xSession: String,
        userName: String,
        password: String
    ): Flow<ApiResponse<Account>>
}

/*
 * Builds a non-owner account request from the given login and password, sends it through the
 * network with xSession, and emits a single ApiResponse holding the mapped Account. Exceptions
 * become an unsuccessful response rather than failing the flow.
 */
package com.veldatia.data.repository

import com.veldatia.data.mapper.toDomainModel
import com.veldatia.model.Account
import com.veldatia.network.model.AccountDTO
import com.veldatia.network.model.ApiResponse
import com.veldatia.network.retrofit.RetrofitNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AccountRepositoryImpl(
    private val network: RetrofitNetwork
) : AccountRepository {

    override fun createAccount(
        xSession: String,
        userName: String,
        password: String
    ): Flow<ApiResponse<Account>> = flow {
        try {
            val accountRequest = AccountDTO(
                login = userName,
                password = password,
                owner = false
            )
            val response = network.createAccount(xSession, accountRequest)
            emit(handleApiResponse(response) { it.toDomainModel() })
        } catch (e: Exception) {
            // Errors from building the request, sending it or mapping the result all end up here,
            // so collectors receive one failed ApiResponse.
            emit(handleApiException(e))
        }
    }.flowOn(Dispatchers.IO)
}

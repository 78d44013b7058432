package com.veldatia.network.retrofit

import com.veldatia.network.model.AccountDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface RetrofitNetwork {
    @POST("api/accounts")
    suspend fun createAccount(@Header("X-Session-Id") xSession: String, @Body body: AccountDTO): Response<AccountDTO>
}

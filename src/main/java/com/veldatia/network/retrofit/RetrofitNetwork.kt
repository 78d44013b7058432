/*
 * Sends account requests to the signed-in server. On each call it gets the server URL from the
 * suspend lambda, trims trailing slashes and appends /api/accounts. Because the full URL is passed
 * through @Url, Retrofit's base URL plays no part in these calls.
 */
package com.veldatia.network.retrofit

import com.veldatia.network.model.AccountDTO
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/** Account calls, sent to the server that the user signed in to. */
class RetrofitNetwork(retrofit: Retrofit, private val serverUrl: suspend () -> String) {
    private interface Api {
        @POST
        suspend fun createAccount(@Url url: String, @Header("X-Session-Id") xSession: String, @Body body: AccountDTO): Response<AccountDTO>
    }

    private val api = retrofit.create(Api::class.java)

    suspend fun createAccount(xSession: String, body: AccountDTO): Response<AccountDTO> =
        api.createAccount(serverUrl().trimEnd('/') + "/api/accounts", xSession, body)
}

/*
 * Turns Retrofit responses and caught exceptions into ApiResponse values: transformed data on
 * success, otherwise a failure that carries an error message.
 */
@file:JvmName("AccountRepositoryImplKt")

package com.veldatia.data.repository

import android.util.Log
import com.veldatia.network.model.ApiResponse
import retrofit2.Response
import java.io.IOException
import kotlin.io.readText

@Throws(IOException::class)
fun <T, R> handleApiResponse(response: Response<T>, transform: (T) -> R): ApiResponse<R> {
    // A successful status with a null body still falls to the failure branch.
    return if (response.isSuccessful && response.body() != null) {
        ApiResponse(success = true, data = transform(response.body()!!))
    } else {
        // An IOException thrown while reading the error body propagates to the caller.
        val errorMessage = response.errorBody()?.charStream()?.readText()
        if (errorMessage != null) {
            ApiResponse(success = false, errorMessage = errorMessage)
        } else {
            ApiResponse(success = false, errorMessage = "Unknown error")
        }
    }
}

fun handleApiException(exception: Exception): ApiResponse<Nothing> {
    Log.v("Error!!", exception.message ?: "")
    // A null exception message produces "Error: null" here.
    return ApiResponse(success = false, errorMessage = "Error: ${exception.message}")
}

/*
 * Wraps a result as a success flag, optional data or an error message.
 */
package com.veldatia.network.model

data class ApiResponse<out T>(
    val success: Boolean,
    val data: T? = null,
    val errorMessage: String? = null,
)

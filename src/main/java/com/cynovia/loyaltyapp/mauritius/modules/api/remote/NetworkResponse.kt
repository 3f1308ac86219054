/*
 * Each call ends in exactly one of the four subclasses, so a when over them needs no else branch.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.remote

import java.io.IOException

/**
 * Outcome of a suspend call on ApiService: the body of a 2xx reply, the error body and code of a
 * non-2xx reply, a transport failure, or anything else (an unreadable body, an empty 2xx body).
 */
sealed class NetworkResponse<out T : Any, out U : Any> {

    /**
     * Nothing in the unused type slot, together with the out variance, lets each subclass stand
     * for any NetworkResponse<T, U>.
     */
    data class Success<T : Any>(val body: T) : NetworkResponse<T, Nothing>()

    data class ApiError<U : Any>(val body: U, val code: Int) : NetworkResponse<Nothing, U>()

    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    /**
     * error is null when a 2xx reply had no body or a failed reply had no error body.
     */
    data class UnknownError(val error: Throwable?) : NetworkResponse<Nothing, Nothing>()
}

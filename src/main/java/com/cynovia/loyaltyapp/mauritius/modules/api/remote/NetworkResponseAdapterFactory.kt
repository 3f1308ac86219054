/*
 * Wraps Retrofit calls so that a suspend function on ApiService returns NetworkResponse instead of
 * throwing. The factory checks the declared type and picks the success and error types. The
 * adapter tells Retrofit to convert only the success type. The wrapping call then maps every reply
 * or failure to a NetworkResponse and hands it on as a successful Response, so the caller never
 * sees an exception.
 */
package com.cynovia.loyaltyapp.mauritius.modules.api.remote

import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets ApiService declare suspend functions that return NetworkResponse<S, E>: Retrofit asks for
 * an adapter of Call<NetworkResponse<S, E>>, and this factory answers with one that reads S from a
 * 2xx body and E, through the next converter, from an error body. Any other return type is left
 * to the other adapters.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    /**
     * For suspend fun x(): NetworkResponse<User, Err>, Retrofit asks for
     * Call<NetworkResponse<User, Err>>. The checks pass, successType becomes User and errorType
     * becomes Err. Any other shape returns null, so Retrofit tries the next adapter.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
            return null
        }
        // getParameterUpperBound resolves wildcards such as ? extends User, which Kotlin's out
        // variance can put into the type.
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) {
            return null
        }
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        // Passing null as skipPast starts from the first registered converter that accepts
        // errorType. The converter is looked up once per method, not once per call.
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return NetworkResponseAdapter<Any, Any>(successType, errorConverter)
    }
}

private class NetworkResponseAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {

    /**
     * Retrofit converts the 2xx body to this type, S, not to NetworkResponse.
     */
    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> = NetworkResponseCall(call, errorConverter)
}

private class NetworkResponseCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>
) : Call<NetworkResponse<S, E>> {

    /**
     * Always reports through onResponse with Response.success and never through onFailure, so a
     * suspend caller gets a value even when the request fails.
     */
    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<S>, throwable: Throwable) {
                // An IOException, such as a timeout or no connection, becomes NetworkError; any
                // other throwable becomes UnknownError.
                val result = if (throwable is IOException) {
                    NetworkResponse.NetworkError(throwable)
                } else {
                    NetworkResponse.UnknownError(throwable)
                }
                callback.onResponse(this@NetworkResponseCall, Response.success(result))
            }
        })
    }

    /**
     * A 2xx reply with no body, e.g. a 204, becomes UnknownError(null). A failed reply becomes
     * ApiError with its HTTP code, e.g. 400, once its error body converts. A missing error body, a
     * null conversion or a converter exception becomes UnknownError.
     */
    private fun toNetworkResponse(response: Response<S>): NetworkResponse<S, E> {
        val body = response.body()
        if (response.isSuccessful) {
            return if (body != null) NetworkResponse.Success(body) else NetworkResponse.UnknownError(null)
        }
        val errorBody = response.errorBody() ?: return NetworkResponse.UnknownError(null)
        return try {
            val converted = errorConverter.convert(errorBody)
            if (converted != null) NetworkResponse.ApiError(converted, response.code()) else NetworkResponse.UnknownError(null)
        } catch (e: Exception) {
            NetworkResponse.UnknownError(e)
        }
    }

    override fun isExecuted() = delegate.isExecuted

    /**
     * Wraps a clone of the delegate, because a Retrofit Call can run only once and a clone is how
     * it is run again.
     */
    override fun clone() = NetworkResponseCall(delegate.clone(), errorConverter)

    override fun isCanceled() = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    /**
     * Only an IOException is turned into NetworkError here; any other exception from execute
     * passes to the caller.
     */
    override fun execute(): Response<NetworkResponse<S, E>> = try {
        Response.success(toNetworkResponse(delegate.execute()))
    } catch (e: IOException) {
        Response.success(NetworkResponse.NetworkError(e))
    }

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}

// Stand-in for NetworkResponseAdapter (com.haroldadmin.cnradapter), which the registry does not serve:
// only the members this app calls, written from its callers.
package com.haroldadmin.cnradapter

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
 * Call adapter for API methods declared `suspend fun x(): NetworkResponse<T, E>` (Retrofit hands those to
 * call adapters as `Call<NetworkResponse<T, E>>`): the call never fails, its result says what happened.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != NetworkResponse::class.java || resultType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, resultType)
        val errorType = getParameterUpperBound(1, resultType)
        val errorConverter = retrofit.responseBodyConverter<Any>(errorType, annotations)
        return NetworkResponseAdapter(successType, errorConverter)
    }
}

private class NetworkResponseAdapter(
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, Any>
) : CallAdapter<Any, Call<NetworkResponse<Any, Any>>> {

    override fun responseType(): Type = successType

    override fun adapt(call: Call<Any>): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(call, errorConverter)
}

private class NetworkResponseCall(
    private val delegate: Call<Any>,
    private val errorConverter: Converter<ResponseBody, Any>
) : Call<NetworkResponse<Any, Any>> {

    override fun enqueue(callback: Callback<NetworkResponse<Any, Any>>) {
        delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                callback.onResponse(this@NetworkResponseCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                callback.onResponse(this@NetworkResponseCall, Response.success(toFailure(t)))
            }
        })
    }

    /**
     * This execute wraps the delegate's result or failure in a NetworkResponse. The library's call
     * throws UnsupportedOperationException from execute instead.
     */
    override fun execute(): Response<NetworkResponse<Any, Any>> {
        val result = try {
            toResult(delegate.execute())
        } catch (t: Throwable) {
            toFailure(t)
        }
        return Response.success(result)
    }

    private fun toResult(response: Response<Any>): NetworkResponse<Any, Any> {
        val code = response.code()
        if (!response.isSuccessful) {
            return NetworkResponse.ServerError(parseError(response.errorBody()), code)
        }
        val body = response.body()
            ?: return NetworkResponse.UnknownError(IllegalStateException("HTTP $code with an empty body"))
        return NetworkResponse.Success(body, code)
    }

    private fun parseError(errorBody: ResponseBody?): Any? {
        if (errorBody == null || errorBody.contentLength() == 0L) return null
        return try {
            errorConverter.convert(errorBody)
        } catch (e: Exception) {
            null
        }
    }

    private fun toFailure(t: Throwable): NetworkResponse<Any, Any> =
        if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnknownError(t)

    override fun clone(): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(delegate.clone(), errorConverter)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}

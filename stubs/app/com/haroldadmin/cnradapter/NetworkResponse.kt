// Stand-in for NetworkResponseAdapter (com.haroldadmin.cnradapter), which the registry does not serve:
// only the members this app calls, written from its callers.
package com.haroldadmin.cnradapter

import java.io.IOException

/** Result of an API call: the body of a 2xx answer, or what went wrong. */
sealed class NetworkResponse<out T : Any, out U : Any> {

    /** 2xx answer with its body. */
    class Success<T : Any>(val body: T, val code: Int) : NetworkResponse<T, Nothing>()

    /** Non-2xx answer; [body] is the error body parsed to U, or null when there is none or it does not parse. */
    class ServerError<U : Any>(val body: U?, val code: Int) : NetworkResponse<Nothing, U>()

    /** The request failed on I/O (no connection, timeout, ...). */
    class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    /** Anything else that went wrong. */
    class UnknownError(val error: Throwable) : NetworkResponse<Nothing, Nothing>()
}

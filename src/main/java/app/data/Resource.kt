/*
 * Sealed result type for loaded data: a success carrying data, a loading or network-error marker,
 * or a failure holding its throwable.
 */
package app.data

sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    object Loading : Resource<Nothing>()
    object NetworkError : Resource<Nothing>()
    data class Failure(val throwable: Throwable) : Resource<Nothing>()
}

package app.data

/** One page of a paged list: [isInitLoad] when it is the first page (the list is replaced), else it is appended. */
data class PagingModel(
    val isInitLoad: Boolean = true,
    val dataList: Any? = null
)

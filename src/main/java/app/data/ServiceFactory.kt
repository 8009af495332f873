package app.data

import app.network.api.CategoryApi

// The BanglaMeds catalogue API, served on the "apiBase" backend
object ServiceFactory {
    fun createApiService(): CategoryApi? =
        RetrofitSingleton.getRetrofit(null, "apiBase").create(CategoryApi::class.java)
}

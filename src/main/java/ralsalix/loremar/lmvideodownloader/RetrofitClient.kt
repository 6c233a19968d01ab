package ralsalix.loremar.lmvideodownloader

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * lazy is synchronized by default, so one Retrofit is built on first use and shared.
     */
    private val retrofitLazy = lazy {createRetrofit()}

    private fun createRetrofit(): Retrofit {
        // The system property "downloader.api.url" points the API elsewhere (tests use a local server).
        return Retrofit.Builder().baseUrl(System.getProperty("downloader.api.url", "https://functions.example/api/"))
            .addConverterFactory(GsonConverterFactory.create()).build()

    }

    fun getRetrofit(): Retrofit {
        return retrofitLazy.value
    }
}

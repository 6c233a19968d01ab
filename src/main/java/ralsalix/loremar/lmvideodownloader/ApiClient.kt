package ralsalix.loremar.lmvideodownloader

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The downloader API: posts {"url": …} and gets the post's media items back.
 */
object ApiClient {
    interface ApiService {
        @POST("getTwitterPostData")
        suspend fun getTwitterPostData(@Body body: RequestBody): List<ApiVideoModelItem>

        @POST("getInstagramPostData")
        suspend fun getInstagramPostData(@Body body: RequestBody): List<ApiVideoModelItem>
    }

    fun apiService(): ApiService = RetrofitClient.getRetrofit().create(ApiService::class.java)
}

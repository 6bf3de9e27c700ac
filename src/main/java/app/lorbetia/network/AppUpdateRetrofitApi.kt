package app.lorbetia.network

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface AppUpdateRetrofitApi {

    /** The address comes whole with each call, so the client's base URL plays no part. */
    @GET
    suspend fun getAppHomeConfig(
        @Url url: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): AppHomeConfig

    /** The app's home page and one link entry per update channel. */
    class AppHomeConfig(val homeUrl: String?, val lorbetiaLinks: List<Link>?)

    class Link(
        val version: String?,
        val urlToApplyForUpdate: String?,
        val urlFAQ: String?,
        val tag: String?,
        val latestCode: String?,
        val meta: Meta?,
    )

    class Meta(val minimalVersionCode: String?, val latestVersionCode: String?)
}

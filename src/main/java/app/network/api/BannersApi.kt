package app.network.api

import app.api.BannersResponse
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.Query as t_2

interface BannersApi {

    /**
     * Only isNewUser and withBlurHash accept null. isAuthorized is a String, not a Boolean.
     */
    @f_2("/api/banners")
    suspend fun getBanners(
        @t_2("lang_id") langId: Int,
        @t_2("ab_group") abGroup: Int,
        @t_2("bundle_id") bundleId: String,
        @t_2("is_new") isNewUser: String?,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String,
        @t_2("app_v") appVersion: String,
        @t_2("is_auth") isAuthorized: String,
        @t_2("blh") withBlurHash: Boolean?
    ): BannersResponse
}

/*
 * Builds the common set of API objects once, in the constructor, from one Retrofit instance and
 * one network environment. For each of the seventeen APIs, retrofit.create makes a proxy for a
 * Retrofit service interface, and an Impl class wraps that proxy together with the environment. As
 * a result, every API shares the base URL, HTTP client and converters that the Retrofit instance
 * was built with. NetworkCore extends this class and adds more APIs in the same way.
 */
package com.work.api_v1

import com.work.api_v1.api.ActionsApi
import com.work.api_v1.api.BasketApi
import com.work.api_v1.api.CaptchaApi
import com.work.api_v1.api.ChampsApi
import com.work.api_v1.api.EmailApi
import com.work.api_v1.api.LanguageApi
import com.work.api_v1.api.LoginApi
import com.work.api_v1.api.MatchApi
import com.work.api_v1.api.PassChangeApi
import com.work.api_v1.api.RecoveryApi
import com.work.api_v1.api.RegisterApi
import com.work.api_v1.api.SliceApi
import com.work.api_v1.api.SportGamesTvApi
import com.work.api_v1.api.SportsApi
import com.work.api_v1.api.StakesApi
import com.work.api_v1.api.UserApi
import com.work.api_v1.api.VFLApi
import com.work.api_v1.api.impl.ActionsApiImpl
import com.work.api_v1.api.impl.BasketApiImpl
import com.work.api_v1.api.impl.CaptchaApiImpl
import com.work.api_v1.api.impl.ChampsApiImpl
import com.work.api_v1.api.impl.EmailApiImpl
import com.work.api_v1.api.impl.LanguageApiImpl
import com.work.api_v1.api.impl.LoginApiImpl
import com.work.api_v1.api.impl.MatchApiImpl
import com.work.api_v1.api.impl.PassChangeApiImpl
import com.work.api_v1.api.impl.RecoveryApiImpl
import com.work.api_v1.api.impl.RegisterApiImpl
import com.work.api_v1.api.impl.SliceApiImpl
import com.work.api_v1.api.impl.SportGamesTvApiImpl
import com.work.api_v1.api.impl.SportsApiImpl
import com.work.api_v1.api.impl.StakesApiImpl
import com.work.api_v1.api.impl.UserApiImpl
import com.work.api_v1.api.impl.VFLApiImpl
import com.work.api_v1.retrofit.ActionsRetrofitApi
import com.work.api_v1.retrofit.BasketRetrofitApi
import com.work.api_v1.retrofit.CaptchaRetrofitApi
import com.work.api_v1.retrofit.ChampsRetrofitApi
import com.work.api_v1.retrofit.EmailRetrofitApi
import com.work.api_v1.retrofit.LanguageRetrofitApi
import com.work.api_v1.retrofit.LoginRetrofitApi
import com.work.api_v1.retrofit.MatchRetrofitApi
import com.work.api_v1.retrofit.PassChangeRetrofitApi
import com.work.api_v1.retrofit.RecoveryRetrofitApi
import com.work.api_v1.retrofit.RegisterRetrofitApi
import com.work.api_v1.retrofit.SliceRetrofitApi
import com.work.api_v1.retrofit.SportGamesTvRetrofitApi
import com.work.api_v1.retrofit.SportsRetrofitApi
import com.work.api_v1.retrofit.StakesRetrofitApi
import com.work.api_v1.retrofit.UserRetrofitApi
import com.work.api_v1.retrofit.VFLRetrofitApi
import retrofit2.Retrofit

/**
 * The constructor parameters networkEnvironment and retrofit are not stored as fields, so after
 * construction they can be reached only through the Impl objects built from them. url is kept as
 * the override of the scope's property.
 */
internal abstract class NetworkCoreCommon(
    override val url: String,
    networkEnvironment: NetworkEnvironment,
    retrofit: Retrofit
) : NetworkScopeV1Common {
    /**
     * Properties are initialized from top to bottom, and every proxy is created eagerly, even for
     * APIs a caller never uses. If creating any one of them throws, construction stops and no
     * object is returned.
     */
    override val actionsApi: ActionsApi = ActionsApiImpl(networkEnvironment, retrofit.create(ActionsRetrofitApi::class.java))
    override val loginApi: LoginApi = LoginApiImpl(networkEnvironment, retrofit.create(LoginRetrofitApi::class.java))
    override val sliceApi: SliceApi = SliceApiImpl(networkEnvironment, retrofit.create(SliceRetrofitApi::class.java))
    override val sportsApi: SportsApi = SportsApiImpl(networkEnvironment, retrofit.create(SportsRetrofitApi::class.java))
    override val captchaApi: CaptchaApi = CaptchaApiImpl(networkEnvironment, retrofit.create(CaptchaRetrofitApi::class.java))
    override val recoveryApi: RecoveryApi = RecoveryApiImpl(networkEnvironment, retrofit.create(RecoveryRetrofitApi::class.java))
    override val passChangeApi: PassChangeApi = PassChangeApiImpl(networkEnvironment, retrofit.create(PassChangeRetrofitApi::class.java))
    override val registerApi: RegisterApi = RegisterApiImpl(networkEnvironment, retrofit.create(RegisterRetrofitApi::class.java))
    override val stakesApi: StakesApi = StakesApiImpl(networkEnvironment, retrofit.create(StakesRetrofitApi::class.java))
    override val userApi: UserApi = UserApiImpl(networkEnvironment, retrofit.create(UserRetrofitApi::class.java))
    override val basketApi: BasketApi = BasketApiImpl(networkEnvironment, retrofit.create(BasketRetrofitApi::class.java))
    override val emailApi: EmailApi = EmailApiImpl(networkEnvironment, retrofit.create(EmailRetrofitApi::class.java))
    override val languageApi: LanguageApi = LanguageApiImpl(networkEnvironment, retrofit.create(LanguageRetrofitApi::class.java))
    override val champsApi: ChampsApi = ChampsApiImpl(networkEnvironment, retrofit.create(ChampsRetrofitApi::class.java))
    override val matchApi: MatchApi = MatchApiImpl(networkEnvironment, retrofit.create(MatchRetrofitApi::class.java))
    override val vflApi: VFLApi = VFLApiImpl(networkEnvironment, retrofit.create(VFLRetrofitApi::class.java))
    /**
     * This Impl takes the Retrofit proxy first and the environment second, which is the reverse of
     * every other line here. An edit that copies the pattern from another line must swap the
     * arguments.
     */
    override val sportGamesTvApi: SportGamesTvApi = SportGamesTvApiImpl(
        retrofit.create(SportGamesTvRetrofitApi::class.java),
        networkEnvironment,
    )
}

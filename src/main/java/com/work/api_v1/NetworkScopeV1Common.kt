/*
 * Gathers a shared API surface: a url string plus seventeen read-only API properties, with no
 * methods of its own. NetworkScopeV1 extends it, so code that needs only these APIs can depend on
 * this narrower interface instead.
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

interface NetworkScopeV1Common {
    /**
     * The base address as a plain String; the interface puts no format or nullability rule on it
     * beyond being non-null.
     */
    val url: String

    val actionsApi: ActionsApi
    val champsApi: ChampsApi
    val matchApi: MatchApi
    val vflApi: VFLApi
    val stakesApi: StakesApi
    val sliceApi: SliceApi
    val loginApi: LoginApi
    val captchaApi: CaptchaApi
    val registerApi: RegisterApi
    val recoveryApi: RecoveryApi
    val sportsApi: SportsApi
    val basketApi: BasketApi
    val emailApi: EmailApi
    val passChangeApi: PassChangeApi
    val sportGamesTvApi: SportGamesTvApi
    val userApi: UserApi
    val languageApi: LanguageApi
}

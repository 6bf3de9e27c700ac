/*
 * Extends Endpoint and gives access to 26 distinct API implementation types. Each type is
 * reachable through exactly one member: 22 are properties and 4 are functions. The interface holds
 * no logic. How and when each object is created, and whether it is shared, depends entirely on the
 * implementing class.
 */
package app.api2

import api.impl.BonusInfoApiImpl
import api.impl.CaptchaApiImpl
import api.impl.ChampionshipsApiImpl
import api.impl.CouponApiImpl
import api.impl.DriveApi
import api.impl.EmailApiImpl
import api.impl.FavouritesApiImpl
import api.impl.GamesApiImpl
import api.impl.IdentificationApiImpl
import api.impl.LanguageApiImpl
import api.impl.LoginApiImpl
import api.impl.MatchApiImpl
import api.impl.MatchStatusApiImpl
import api.impl.PaymentApiImpl
import api.impl.PromoCodeApiImpl
import api.impl.RecoveryApiImpl
import api.impl.RegistrationApiImpl
import api.impl.SbaApiImpl
import api.impl.SmsAuthApiImpl
import api.impl.SportsApiImpl
import api.impl.TimelineApiImpl
import api.impl.TokenApiImpl
import api.impl.TopMatchesApiImpl
import api.impl.UserApiImpl
import api.impl.UserProfileApiImpl
import api.impl.WebGamesApiImpl
import network.storage.Endpoint

/**
 * Each property's declared type, not its name, fixes which API it serves. For example, httpClient
 * is an EmailApiImpl and getLogger gives the CouponApiImpl. Pick members by type when wiring or calling.
 */
interface ServiceProvider: Endpoint {
    val sessionStore: TimelineApiImpl
    val tokenProvider: UserProfileApiImpl
    val userRepository: TopMatchesApiImpl
    val settingsStore: LanguageApiImpl
    val networkClient: LoginApiImpl
    val configReader: CaptchaApiImpl
    val requestFactory: ChampionshipsApiImpl
    val cacheManager: IdentificationApiImpl
    val paymentsApi: PaymentApiImpl
    /**
     * Because this is a function rather than a val, the interface does not promise the same
     * instance on every call. The same holds for getPaymentGateway, getScheduler and getValidator.
     */
    fun getLogger(): CouponApiImpl
    val analyticsTracker: DriveApi
    val notificationHub: SportsApiImpl
    val authClient: UserApiImpl
    fun getPaymentGateway(): PromoCodeApiImpl
    val localeProvider: MatchStatusApiImpl
    val database: FavouritesApiImpl
    val webSocketClient: WebGamesApiImpl
    val imageLoader: TokenApiImpl
    val socketFactory: RecoveryApiImpl
    val fileStorage: GamesApiImpl
    fun getScheduler(): SmsAuthApiImpl
    val httpClient: EmailApiImpl
    val preferences: MatchApiImpl
    val parser: SbaApiImpl
    fun getValidator(): RegistrationApiImpl
    val mapper: BonusInfoApiImpl
}

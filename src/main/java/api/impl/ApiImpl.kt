/*
 * Builds one wrapper object per Retrofit service interface and hands each one out through the
 * ServiceProvider members. While the object is built, every wrapper gets the same config,
 * provider, error401Handler and httpDataStorage, plus its own proxy made by retrofit.create from
 * its interface. CouponApiImpl and FavouritesApiImpl also get the callback transformer, and
 * DriveApiImpl also gets driveConfig. Each getter or get function then returns the stored
 * instance, so every caller of one ApiImpl shares the same wrappers, and with them the same
 * storage and error handler, for as long as that ApiImpl lives. The config url is captured once
 * and served back through url.
 */
package api.impl

import api.AuthApi
import api.BonusInfoApi
import api.BonusClubApi
import api.CaptchaRetrofitApi
import api.ChampionshipsRetrofitApi
import api.CouponRetrofitApi
import api.DriveRetrofitApi
import api.EmailRetrofitApi
import api.FavouritesRetrofitApi
import api.GamesRetrofitApi
import api.HistoryRetrofitApi
import api.IdentificationRetrofitApi
import api.LanguageRetrofitApi
import api.LoginRetrofitApi
import api.MatchRetrofitApi
import api.PaymentRetrofitApi
import api.PromoCodeRetrofitApi
import api.RecoveryRetrofitApi
import api.RegistrationApi
import api.SportsApi
import api.StatTimelineApi
import api.TokenApi
import api.TopMatchesApi
import api.TwainSportApi
import api.UserApi
import api.UserProfileApi
import app.api2.ApiV1Config
import app.api2.ApiV1DriveConfig
import app.api2.Labeled
import app.api2.ServiceProvider
import app.api2.StringTransformer
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage
import retrofit2.Retrofit

/**
 * The constructor arguments are plain parameters, not properties, so after construction the
 * Retrofit instance and the configs can be reached only through the wrappers built from them.
 */
class ApiImpl(
  config: ApiV1Config, // api config
  retrofit: Retrofit,
  callback: StringTransformer,
  provider: Labeled,
  driveConfig: ApiV1DriveConfig, // drive api config
  error401Handler: AuthErrorHandler, // response error handler
  httpDataStorage: HttpDataStorage,
) : ServiceProvider {

  /**
   * Read once while the object is built, so url later reports config.url as it was at
   * construction.
   */
  private val apiUrl: String = config.url
  /**
   * The wrappers are created eagerly in declaration order during construction, each with a fresh
   * Retrofit proxy. An exception from any retrofit.create call or wrapper constructor aborts
   * construction of the whole ApiImpl.
   */
  private val sessionService = UserApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(UserApi::class.java))
  private val accountService = EmailApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(EmailRetrofitApi::class.java))
  /**
   * This is the only wrapper that also receives driveConfig; its direct calls build their
   * addresses from driveConfig.url instead of apiUrl.
   */
  private val driveService = DriveApiImpl(config, provider, error401Handler, httpDataStorage, driveConfig, retrofit.create(DriveRetrofitApi::class.java))
  private val ticketService = MatchApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(MatchRetrofitApi::class.java))
  private val bonusService = GamesApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(GamesRetrofitApi::class.java))
  private val paymentService = TokenApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(TokenApi::class.java))
  /**
   * Gets the callback StringTransformer in addition to the shared arguments, as FavouritesApiImpl
   * does below; no other wrapper receives it.
   */
  private val timelineService = CouponApiImpl(config, provider, error401Handler, httpDataStorage, callback, retrofit.create(CouponRetrofitApi::class.java))
  private val betService = SportsApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(SportsApi::class.java))
  private val walletService = SmsAuthApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(AuthApi::class.java))
  private val profileService = MatchStatusApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(HistoryRetrofitApi::class.java))
  private val marketService = CaptchaApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(CaptchaRetrofitApi::class.java))
  private val couponService = LanguageApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(LanguageRetrofitApi::class.java))
  private val eventService = RecoveryApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(RecoveryRetrofitApi::class.java))
  private val timelineApi = TimelineApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(StatTimelineApi::class.java))
  private val newsService = BonusInfoApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(BonusInfoApi::class.java))
  private val notificationService = PromoCodeApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(PromoCodeRetrofitApi::class.java))
  private val promoService = FavouritesApiImpl(config, provider, error401Handler, httpDataStorage, callback, retrofit.create(FavouritesRetrofitApi::class.java))
  private val oddsService = TopMatchesApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(TopMatchesApi::class.java))
  private val resultService = ChampionshipsApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(ChampionshipsRetrofitApi::class.java))
  private val statsService = SbaApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(BonusClubApi::class.java))
  private val cmsService = LoginApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(LoginRetrofitApi::class.java))
  /**
   * UserProfileApiImpl wraps UserProfileApi and is separate from the UserApiImpl above, which wraps
   * UserApi.
   */
  private val walletApi = UserProfileApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(UserProfileApi::class.java))
  private val settingsService = PaymentApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(PaymentRetrofitApi::class.java))
  private val supportService = WebGamesApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(TwainSportApi::class.java))
  private val rewardService = RegistrationApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(RegistrationApi::class.java))
  private val locationService = IdentificationApiImpl(config, provider, error401Handler, httpDataStorage, retrofit.create(IdentificationRetrofitApi::class.java))
  /**
   * Field and getter names do not follow the wrapped type; rely on the declared return type. For
   * example, settingsStore returns the LanguageApiImpl stored in couponService.
   */
  override val authClient: UserApiImpl get() {
        // Like every member below, this returns a field filled at construction instead of building
        // anything, so repeated reads give the same object. Each of the 26 wrappers is exposed by
        // exactly one member.
        return sessionService
  }

  override val httpClient: EmailApiImpl get() {
        return accountService
  }

  override val analyticsTracker: DriveApiImpl get() {
        return driveService
  }

  override val preferences: MatchApiImpl get() {
        return ticketService
  }

  override val fileStorage: GamesApiImpl get() {
        return bonusService
  }

  override val imageLoader: TokenApiImpl get() {
        return paymentService
  }

  /**
   * Declared as a function rather than a property, as are getScheduler, getPaymentGateway and
   * getValidator, yet it still returns the same stored CouponApiImpl on every call.
   */
  override fun getLogger(): CouponApiImpl {
        return timelineService
  }

  override val notificationHub: SportsApiImpl get() {
        return betService
  }

  override fun getScheduler(): SmsAuthApiImpl {
        return walletService
  }

  override val localeProvider: MatchStatusApiImpl get() {
        return profileService
  }

  override val configReader: CaptchaApiImpl get() {
        return marketService
  }

  override val settingsStore: LanguageApiImpl get() {
        return couponService
  }

  override val socketFactory: RecoveryApiImpl get() {
        return eventService
  }

  /**
   * TimelineApiImpl is the type getBetRadarIds extends; getLogger returns the CouponApiImpl
   * instead.
   */
  override val sessionStore: TimelineApiImpl get() {
        return timelineApi
  }

  override val mapper: BonusInfoApiImpl get() {
        return newsService
  }

  override fun getPaymentGateway(): PromoCodeApiImpl {
        return notificationService
  }

  override val database: FavouritesApiImpl get() {
        return promoService
  }

  override val userRepository: TopMatchesApiImpl get() {
        return oddsService
  }

  override val requestFactory: ChampionshipsApiImpl get() {
        return resultService
  }

  override val parser: SbaApiImpl get() {
        return statsService
  }

  override val networkClient: LoginApiImpl get() {
        return cmsService
  }

  /**
   * Returns UserProfileApiImpl, not the UserApiImpl from authClient.
   */
  override val tokenProvider: UserProfileApiImpl get() {
        return walletApi
  }

  override val paymentsApi: PaymentApiImpl get() {
        return settingsService
  }

  override val webSocketClient: WebGamesApiImpl get() {
        return supportService
  }

  override fun getValidator(): RegistrationApiImpl {
        return rewardService
  }

  override val cacheManager: IdentificationApiImpl get() {
        return locationService
  }

  /**
   * Returns the string captured from config.url, not the drive url that DriveApiImpl uses for its
   * own calls.
   */
  override val url: String get() {
        return apiUrl
  }
}

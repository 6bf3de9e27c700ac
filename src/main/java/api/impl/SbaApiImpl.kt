/*
 * Exposes the bonus club backend as a RemoteAccount. Each call goes through BaseApiImpl's
 * makeRequestAuth or makeRequestNotAuth, which take a request builder and a step that calls
 * sbaRetrofitApi. Updating and validating an external account use makeRequestNotAuth. Loading
 * levels, fetching status and claiming a bonus use makeRequestAuth.
 */
package api.impl

import api.BonusClubApi
import api.request.BonusClubBonusRequest
import app.api2.ApiV1Config
import app.api2.Labeled
import app.api2.RemoteAccount
import app.drive.Sba
import app.drive.SbaLevel
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

class SbaApiImpl(
  config: ApiV1Config,
  provider: Labeled,
  error401Handler: AuthErrorHandler,
  httpDataStorage: HttpDataStorage,
  val sbaRetrofitApi: BonusClubApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler), RemoteAccount {

  /**
   * SbaLevelsCoroutine's invoke is passed by reference. It requires a value from the response and
   * maps it through mapCoefficients.
   */
  override suspend fun updateAccount(externalAccount: String): List<SbaLevel> =
    makeRequestNotAuth(
      SbaNameMapper(externalAccount, this),
      SbaLevelsCoroutine(this)::invoke
    )

  override suspend fun loadAccount(): List<SbaLevel> =
    makeRequestAuth(
      false,
      SbaLevelsMapper(this),
      SbaLevelsContinuation(this)
    )

  override suspend fun validateAccount(externalAccount: String): Sba =
    makeRequestNotAuth(
      SbaRequestFactory(externalAccount, this),
      SbaFetchLambda(this)
    )

  /**
   * It passes the same false flag as loadAccount.
   */
  suspend fun fetchSbaStatus(): Sba = makeRequestAuth(
    false,
    SbaStatusRequestMapper(this),
    GetSbaContinuation(this)
  )

  /** Claims the freebet [freebetId] of a level's bonus chest, the level's bonus being [bonusId]. */
  suspend fun getBonus(bonusId: Int?, freebetId: Int) {
    // This overload takes no leading Boolean. The response is dropped because getBonus returns
    // Unit.
    makeRequestAuth({ session -> BonusClubBonusRequest(session, bonusId, freebetId, providedPlatform, providedLangId) }) { request, requestId ->
      sbaRetrofitApi.getBonus(request, requestId)
    }
  }
}

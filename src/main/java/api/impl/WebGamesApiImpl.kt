/*
 * Fetches web games through BaseApiImpl's makeRequestAuth, passing false with a TwainSportMapper
 * and a TwainSportUrlContinuation, both built on this instance.
 */
package api.impl

import api.TwainSportApi
import app.api2.ApiV1Config
import app.api2.Labeled
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

class WebGamesApiImpl(
  config: ApiV1Config,
  provider: Labeled,
  error401Handler: AuthErrorHandler,
  httpDataStorage: HttpDataStorage,
  val webGamesRetrofitApi: TwainSportApi,
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

  suspend fun fetchWebGames() = makeRequestAuth(
    false,
    TwainSportMapper(this),
    TwainSportUrlContinuation(this)
  )
}

/*
 * Exposes three game-related calls. Each one gives a request-building function and a continuation
 * to makeRequestNotAuth or makeRequestAuth, which are inherited from BaseApiImpl.
 */
package api.impl

import api.GamesRetrofitApi
import api.request.SessionOnlyRequest2
import app.api2.ApiV1Config
import app.api2.Labeled
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

class GamesApiImpl(
      config: ApiV1Config,
      provider: Labeled,
      error401Handler: AuthErrorHandler,
      httpDataStorage: HttpDataStorage,
      val gamesApi: GamesRetrofitApi,
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

      suspend fun getEventTime(timestamp: Long) = makeRequestNotAuth(EventTimeRequestFunction(timestamp, this), EventCenterUfcUrlContinuation(this)::invoke)


      /**
       * The request is built from the session plus this instance's clientToken and retryLimit, and
       * the lobby response body is read as a string.
       */
      suspend fun getOddinLobbyHtml() = makeRequestNotAuth(
            { sess -> SessionOnlyRequest2(sess, clientToken, retryLimit) },
            { oddinRequestFromSess, url ->
                  gamesApi.getLobbyHtml(oddinRequestFromSess,
                        url).string()
            }

      )

      suspend fun getGameLobby(lobby: String) = makeRequestAuth(false,
            ProductRequestFunction(lobby, this),
            GamesTvLobbyUrlContinuation(this)::invoke)
}

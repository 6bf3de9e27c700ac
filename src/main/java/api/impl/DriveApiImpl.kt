/*
 * Provides the drive calls: the account check, the weekly drawing results with winners, the user's
 * tickets page by page, their count, and a lookup by id. Each method runs through makeRequestAuth
 * or makeRequestNotAuth from the base class. Their lambdas receive token and json values, which
 * are forwarded as overridePackage and jwtAuthToken. Each direct call's address is the drive url
 * with a trailing slash, then the drive path, then the endpoint name, and the partner id comes
 * from driveConfig.location.
 */
package api.impl

import api.DriveRetrofitApi
import app.api2.ApiV1Config
import app.api2.ApiV1DriveConfig
import app.api2.Labeled
import app.drive.ServerDrive
import app.drive.DriveDrawing
import app.drive.DriveDrawingWithWinners
import app.drive.DriveMyTicket
import app.drive.DriveMyTicketsWithPagination
import app.drive.DriveWinner
import app.mapping.AscendingOrderComparator
import app.mapping.AscendingRankComparator
import app.mapping.toStats
import api.request.SessionRequest
import app.common.util.ensureTrailingSlash
import app.util2.isTruthy
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

class DriveApiImpl(
  config: ApiV1Config,
  provider: Labeled,
  error401Handler: AuthErrorHandler,
  httpDataStorage: HttpDataStorage,
  val driveConfig: ApiV1DriveConfig,
  val driveRetrofitApi: DriveRetrofitApi,
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler), DriveApi {

  /**
   * The second argument turns a session string into a SessionRequest that carries clientToken;
   * DriveActivateContinuation bound to this is the call itself.
   */
  override suspend fun getDriveAccount(): Boolean = makeRequestAuth(false, { session -> SessionRequest(session, clientToken) }, DriveActivateContinuation(this)::invoke)

  /**
   * Uses the non-auth variant. Drawings are numbered from 1 in the order the server lists the
   * weeks, and a missing ISO week number is read as 0.
   */
  override suspend fun getDrive(): ServerDrive = makeRequestNotAuth({ it }) { token, json ->
    val thisApiCall = driveRetrofitApi.getWeekList(
      url = "${ensureTrailingSlash(driveConfig.url)}${driveConfig.path}results",
      clientToken = retryLimit,
      overridePackage = token,
      overridePartnerId = driveConfig.location,
      jwtAuthToken = json
    )
    val weeks = thisApiCall.weeks
    // A null weeks list gives no drawings, and a null results list gives a drawing with no
    // winners. Missing text fields become empty strings and missing numbers become 0.
    ServerDrive(
      drawings = weeks?.mapIndexed { index, week ->
        DriveDrawingWithWinners(
          drawing = DriveDrawing(index + 1, week.isoWeekNumber ?: 0),
          winners = week.results?.let { winners ->
            val list = arrayListOf<DriveWinner>()
            // Winners flagged by "car" come first, then the rest; numbering continues across both groups
            var winnerPosition = 1
            // Example: results whose car flags are [no, yes, no] give the yes entry winnerPosition
            // 1, then the two others 2 and 3 in AscendingRankComparator order, while position
            // keeps the server's own value.
            winners.filter { isTruthy(it.car) }.sortedWith(AscendingOrderComparator())
              .forEach {
                list.add(DriveWinner(it.prizeName ?: "", isTruthy(it.isMine), it.position ?: 0, it.number ?: "", winnerPosition))
                winnerPosition++
              }
            winners.filter { !isTruthy(it.car) }.sortedWith(AscendingRankComparator())
              .forEach {
                list.add(DriveWinner(it.prizeName ?: "", isTruthy(it.isMine), it.position ?: 0, it.number ?: "", winnerPosition))
                winnerPosition++
              }
            list
          } ?: emptyList(),
          hasResults = isTruthy(week.hasResults),
          translationUrl = week.translationUrl ?: "",
          translationStartDate = week.translationStartUnix ?: 0
        )
      } ?: emptyList(),
      currentWeekInYear = thisApiCall.currentIsoWeekNumber
    )
  }

  override suspend fun getMyTickets(currentPage: Int): DriveMyTicketsWithPagination {
    return makeRequestAuth(false, { it }) { token, json ->
      val thisApiCall = driveRetrofitApi.getCoupons(
        currentPage = currentPage,
        pageSize = 20,
        url = "${ensureTrailingSlash(driveConfig.url)}${driveConfig.path}myCoupons",
        clientToken = retryLimit,
        overridePackage = token,
        overridePartnerId = driveConfig.location,
        jwtAuthToken = json
      )
      thisApiCall.toStats()
    }
  }

  /**
   * Unlike getDrive and getMyTickets, this call sends no clientToken argument, and it returns the
   * server's count directly.
   */
  override suspend fun getMyTicketsCount(): Int = makeRequestAuth(false, { it }) { token, json ->
    driveRetrofitApi.getCount(
      url = "${ensureTrailingSlash(driveConfig.url)}${driveConfig.path}myCouponsCount",
      overridePackage = token,
      overridePartnerId = driveConfig.location,
      jwtAuthToken = json
    )
  }

  /**
   * Same shape as getDriveAccount: IdentityFunction maps the session, and SearchTicketsSuspend
   * bound to this and id performs the call.
   */
  override suspend fun getTicketById(id: String): List<DriveMyTicket> = makeRequestAuth(false, IdentityFunction, SearchTicketsSuspend(this, id)::invoke)

  /** The full address of a promo call: the drive url, its path and the call's name. */
  fun buildUrl(name: String): String = "${ensureTrailingSlash(driveConfig.url)}${driveConfig.path}$name"
}

/*
 * Keeps one match's data refreshed in a self-rescheduling loop and publishes it as state flows.
 * Each value written to matchDataState restarts the transformLatest body, which emits the stored
 * data or a Loading placeholder. It then waits a delay chosen from the match type and fetches
 * through a chain of fallback sources picked by that type. The result is written back to
 * matchDataState, and that write starts the next round. startMatch, updateMatch and
 * resetLastUpdate restart the loop by writing a new value, which cancels any wait or fetch still
 * in progress. errorDelay, firstCall and metaStateFlow are shared between the loop and these
 * methods.
 */
package app.repository.impl

import app.leaderboard.contract.ServiceProvider
import com.welteza.app.model.CurrentMatchData
import com.welteza.app.model.CurrentMatchMetaData
import com.welteza.app.model.CurrentMatchMetaData.M
import com.welteza.app.model.FirstCall
import com.welteza.app.model.IS_QA
import com.welteza.app.model.LastUpdate
import com.welteza.app.model.getBaseMatch
import com.welteza.app.model.navCmd.ToastNavCmd
import com.welteza.app.model.toMatchResult
import com.welteza.app.model.toMatchTab
import com.welteza.app.model.wasStarted
import com.work.api.exception.BrokenMatchException
import com.work.networkext.exceptions.BaseNetworkException
import app.domain.auth.MatchRepository
import app.domain.auth.UserSession
import app.drive.Match
import com.welteza.app.model.MatchType
import app.error.ErrorMessageMapper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import app.mapping2.CurrentMatchMapper
import app.actions.NavCmdPipeline
import app.common.util.isCancellation

/**
 * Acts as its own CoroutineScope, so both eagerly started flows below begin collecting as soon as
 * an instance is constructed.
 */
class MatchRepositoryImpl(
	startedMatch: Match?,
	startedMatchId: Long,
	userRepository: UserSession,
	navCmdPipeline: NavCmdPipeline,
	errorMessageHandler: ErrorMessageMapper,
	private val apiScope: ServiceProvider,
	private val matchMapper: CurrentMatchMapper,
) : ErrorHandlingViewModel(navCmdPipeline, errorMessageHandler), MatchRepository, CoroutineScope {

	companion object {
		/**
		 * Refresh intervals in milliseconds. A LIVE match is refreshed every 8 s.
		 */
		private const val DELAY_IN_PLAY = 8000L
		/**
		 * Used for a LINE match whose date is less than 5 minutes from now, including dates
		 * already passed, since the difference is then negative.
		 */
		private const val DELAY_COMING_CLOSE = 8000L
		private const val DELAY_COMING_FAR = 60000L
		/**
		 * Added once to the next wait after any round that published a CurrentMatchData.Error.
		 */
		private const val ERROR_DELAY = 20000L
		/**
		 * If a LINE match fetched from the non-QA source starts sooner than this,
		 * fetchCurrentMatch also asks the QA source.
		 */
		private const val MIN_COMING_LINE_TIME = 60000L
		/**
		 * Handed to FirstCall only by startMatch. The initial FirstCall() takes no argument.
		 */
		private const val DELAY_FIRST = 800L
	}

	// Дополнительная задержка перед следующим запросом после ошибки
	private var errorDelay = 0L

	/**
	 * With SupervisorJob, a failure in one child coroutine does not cancel the other collector in
	 * this scope.
	 */
	override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

	/**
	 * Replaced by startMatch. The loop calls tryDelay after every wait.
	 */
	private var firstCall = FirstCall()

	/**
	 * Данные для обновления текущего матча
	 */
	private data class UpdateMatchData(
		val matchId: Long,
		val lastUpdate: LastUpdate?,
		val currentMatchData: CurrentMatchData?,
	)

	/**
	 * Drives the loop. Because MutableStateFlow ignores a value equal to the current one, each
	 * writer must produce a value that differs. A null lastUpdate means the next round does not
	 * wait before fetching.
	 */
	private val matchDataState = MutableStateFlow(
		UpdateMatchData(
			matchId = startedMatchId,
			lastUpdate = null,
			currentMatchData = null,
		)
	)

	/**
	 * Set at the start of each round, before anything is emitted for that id.
	 */
	override val matchIdFlow = MutableStateFlow<Long>(startedMatchId)
	/**
	 * Starts with the passed match wrapped in M.Base, or with no match, plus one tab for
	 * startedMatchId. The match it holds decides the delay and the fetch strategy of each round.
	 */
	override val metaStateFlow = MutableStateFlow(
		CurrentMatchMetaData(
			startedMatch?.let { M.Base(it) },
			listOf(startedMatchId.toMatchTab())
		)
	)

	/**
	 * Eagerly started with Loading(startedMatchId). If a round ends with Cancelled, nothing is
	 * written back and polling stops until another write.
	 */
	private val originalCurrentMatchDataFlow: StateFlow<CurrentMatchData> =
		matchDataState.transformLatest { stateData ->
			stateData.currentMatchData.let {
				matchIdFlow.value = stateData.matchId

				if ( it != null ) {
					// Only a Success updates the meta. After an Error or Loading, the last known
					// match keeps choosing the strategy.
					if ( it is CurrentMatchData.Success ) {
						metaStateFlow.value = CurrentMatchMetaData(
							it.match,
							it.matchTabs,
						)
					}

					emit(it)
				} else {
					// Seen after startMatch, after updateMatch without data, and after
					// resetLastUpdate, all of which clear currentMatchData.
					emit(CurrentMatchData.Loading(stateData.matchId))
				}
			}

			// Read after the emit, so it already reflects a Success published in this round.
			val currentMeta = metaStateFlow.value
			val currentMatch = currentMeta.match
			val currentMetaB = currentMatch?.preferableMatch

			// No wait at all is used when lastUpdate is null. Without a known match the interval
			// is 0. Examples: a LINE match starting in 3 min gives 8000, one starting in 2 h gives
			// 60000, and RESULTS gives 300000.
			val updateDelay = stateData.lastUpdate?.calculateDelay(
				if ( currentMetaB == null ) 0L else when (currentMetaB.type) {
					MatchType.LIVE -> DELAY_IN_PLAY
					MatchType.LINE -> when {
						(currentMetaB.date - System.currentTimeMillis()) < 5 * 60 * 1000 -> DELAY_COMING_CLOSE
						else -> DELAY_COMING_FAR
					}
					MatchType.RESULTS -> 5 * 60 * 1000L
				}
			) ?: 0L

			// This suspension is where a new matchDataState value cancels the round. errorDelay is
			// reset right afterwards, so one error lengthens only one wait.
			delay(updateDelay + errorDelay)
			firstCall.tryDelay()
			errorDelay = 0L

			// With no match known, the match is looked up by id alone, using sport id 0.
			val data = if (currentMatch == null) {
				fetchMatchData(stateData.matchId).also {
					// После ошибки следующий запрос откладывается
					if (it is MatchResult2.Data && it.value is CurrentMatchData.Error) errorDelay = ERROR_DELAY
				}
			}
			else when (currentMatch.preferableMatch.type) {
				// LINE and LIVE matches try several sources in opposite orders. RESULTS matches
				// use fetchMatchOnce.
				MatchType.LINE -> fetchCurrentMatch(
					currentMatch,
					stateData.matchId,
					currentMatch.preferableMatch.sport.id
				)
				MatchType.LIVE -> fetchLiveMatch(
					currentMatch,
					stateData.matchId,
					currentMatch.preferableMatch.sport.id
				)
				MatchType.RESULTS -> fetchMatchOnce(currentMatch, stateData.matchId)
			}

			// Any published Error, whichever strategy produced it, stretches the next wait by
			// ERROR_DELAY.
			if (data is MatchResult2.Data && data.value is CurrentMatchData.Error) errorDelay = ERROR_DELAY

			// Writing the result with a fresh lastUpdate re-triggers transformLatest. The next
			// round emits this data and then waits again.
			if (data is MatchResult2.Data) {
				matchDataState.value = UpdateMatchData(
					matchId = stateData.matchId,
					lastUpdate = LastUpdate.createNow(),
					currentMatchData = data.value,
				)
			}
		}.stateIn(
			this,
			SharingStarted.Eagerly,
			CurrentMatchData.Loading(
				startedMatchId,
			)
		)

	/**
	 * Дополняет данные матча данными пользователя
	 */
	override val currentMatchDataFlow: StateFlow<CurrentMatchData> =
		combine(userRepository.observeAuthState(), originalCurrentMatchDataFlow) { userData, matchData ->
			when (matchData) {
				is CurrentMatchData.Loading -> matchData
				is CurrentMatchData.Error -> matchData
				is CurrentMatchData.Success -> if (userData != null) matchMapper.applyCurrentMatch(matchData, userData) else matchData
			}
		}.stateIn(
			this,
			SharingStarted.Eagerly,
			CurrentMatchData.Loading(
				startedMatchId,
			)
		)

	/**
	 * Data carries what the loop should publish, an Error included. Cancelled means nothing is
	 * published and nothing is written back.
	 */
	sealed class MatchResult2 {
		data class Data(
			val value: CurrentMatchData
		) : MatchResult2()

		data object Cancelled : MatchResult2()
	}

	private suspend fun fetchMatchResult(sportId: Int, matchId: Long): CurrentMatchData {
		return matchMapper.fromMatchResult(apiScope.getCacheStore().load().preferences.getMatchesByTournament(sportId, matchId))
	}

	private suspend fun fetchMatchFromNetwork(qaMatch: Boolean, matchId: Long, sportId: Int): CurrentMatchData {
		// qaMatch is passed straight to getMatchesByDate, which is what separates the "Qa" wrapper
		// from the plain one.
		return matchMapper.fromFullMatch(apiScope.getCacheStore().load().preferences.getMatchesByDate(qaMatch, matchId, sportId))
	}

	/**
	 * Classifies one fetch attempt. Error404 lets callers move on to another source. Broken is
	 * produced only when IS_QA is false.
	 */
	sealed class FetchResult {
		data class Success(val data: CurrentMatchData.Success) : FetchResult()
		data class Error(val throwable: Throwable) : FetchResult()
		data class Error404(val error404: BaseNetworkException) : FetchResult()
		data class Broken(val exception: BrokenMatchException) : FetchResult()
		data object Cancelled : FetchResult()
	}

	/**
	 * Has no Broken case, because fetchMatchSafe treats a BrokenMatchException as a plain Error.
	 */
	sealed class FetchResultWithMatch {
		data class Success(val data: CurrentMatchData.Success) : FetchResultWithMatch()
		data class Error(val throwable: Throwable) : FetchResultWithMatch()
		data class Error404(val error404: BaseNetworkException) : FetchResultWithMatch()
		data object Cancelled : FetchResultWithMatch()
	}

	/**
	 * Non-QA source. If the mapper returns something other than Success, the cast throws. That
	 * exception is caught and becomes FetchResult.Error.
	 */
	private suspend fun fetchMatchWrapped(sportId: Int, matchId: Long): FetchResult {
		return try {
			FetchResult.Success(
				fetchMatchFromNetwork(
					false,
					matchId,
					sportId,
				) as CurrentMatchData.Success
			)
		} catch (t: Throwable) {
			when {
				// Checked first so that cancelling a round is never reported as a fetch error.
				t.isCancellation() -> return FetchResult.Cancelled
				t is BrokenMatchException -> {
					// In QA builds a broken match surfaces as an error. Callers then skip the
					// filterSuccessForMatch fallback that the Broken branches use.
					return if (IS_QA) FetchResult.Error(t)
					else FetchResult.Broken(t)
				}
				// This branch has no return of its own. Its value becomes the value of the try
				// expression, which the outer return passes back.
				t is BaseNetworkException && t.code == 404
					-> FetchResult.Error404(t)
				else -> return FetchResult.Error(t)
			}
		}
	}

	/**
	 * Same classification as fetchMatchWrapped, but against the QA source.
	 */
	private suspend fun fetchMatchWrappedQa(sportId: Int, matchId: Long): FetchResult {
		return try {
			FetchResult.Success(
				fetchMatchFromNetwork(
					true,
					matchId,
					sportId,
				) as CurrentMatchData.Success
			)
		} catch (t: Throwable) {
			when {
				t.isCancellation() -> return FetchResult.Cancelled
				t is BrokenMatchException -> {
					return if (IS_QA) FetchResult.Error(t)
					else FetchResult.Broken(t)
				}
				t is BaseNetworkException && t.code == 404
					-> FetchResult.Error404(t)
				else -> return FetchResult.Error(t)
			}
		}
	}

	/**
	 * Uses the tournament source. Only cancellation and HTTP 404 are told apart from other
	 * failures.
	 */
	private suspend fun fetchMatchSafe(sportId: Int, matchId: Long): FetchResultWithMatch {
		return try {
			FetchResultWithMatch.Success(
				fetchMatchResult(
					sportId,
					matchId,
				) as CurrentMatchData.Success
			)
		} catch (t: Throwable) {
			when {
				t.isCancellation() -> return FetchResultWithMatch.Cancelled
				t is BaseNetworkException && t.code == 404
					-> return FetchResultWithMatch.Error404(t)
				else -> return FetchResultWithMatch.Error(t)
			}
		}
	}

	/**
	 * Tags the error with the requested id, so the published Error belongs to the match being
	 * loaded.
	 */
	private fun errorResult(t: Throwable, matchId: Long): MatchResult2.Data {
		return MatchResult2.Data(
			CurrentMatchData.Error(t, matchId)
		)
	}

	/**
	 * Tries the non-QA source, then the QA source, then the tournament source. It moves to the
	 * next source only on a 404. Any other error ends the chain at once.
	 */
	private suspend fun fetchMatchData(matchId: Long): MatchResult2 {
		val result = when (val raw = fetchMatchWrapped(0, matchId)) {
			is FetchResult.Success -> MatchResult2.Data(raw.data)
			is FetchResult.Error -> errorResult(raw.throwable, matchId)
			is FetchResult.Broken -> errorResult(raw.exception, matchId)
			FetchResult.Cancelled -> MatchResult2.Cancelled
			is FetchResult.Error404 -> {
				val raw = fetchMatchWrappedQa(0, matchId)
				when (raw) {
					is FetchResult.Success -> MatchResult2.Data(raw.data)
					is FetchResult.Error -> errorResult(raw.throwable, matchId)
					is FetchResult.Broken -> errorResult(raw.exception, matchId)
					FetchResult.Cancelled -> MatchResult2.Cancelled
					is FetchResult.Error404 -> {
						when (val raw = fetchMatchSafe(0, matchId)) {
							is FetchResultWithMatch.Success -> MatchResult2.Data(raw.data)
							is FetchResultWithMatch.Error -> errorResult(raw.throwable, matchId)
							is FetchResultWithMatch.Error404 -> errorResult(raw.error404, matchId)
							FetchResultWithMatch.Cancelled -> MatchResult2.Cancelled
						}
					}
				}
			}
		}

		return result
	}

	/**
	 * LINE strategy: the non-QA source comes first.
	 */
	private suspend fun fetchCurrentMatch(match: M, matchId: Long, sportId: Int): MatchResult2 {
		return when (val raw = fetchMatchWrapped(sportId, matchId)) {
			is FetchResult.Error -> errorResult(raw.throwable, matchId)
			is FetchResult.Broken -> {
				// A broken match falls back to what is already shown, keeping its full content.
				filterSuccessForMatch(
					match,
					matchId,
					false,
				)?.let { MatchResult2.Data(it) } ?: errorResult(raw.exception, matchId)
			}
			is FetchResult.Success -> {
				// Example: a match starting in 30 s gives 30000 < 60000, so the QA source is
				// asked. Its answer is used only if its categories are non-empty. Otherwise the
				// first result stays.
				if (
					raw.data.match.preferableMatch.date - System.currentTimeMillis() >= MIN_COMING_LINE_TIME
				) {
					MatchResult2.Data(raw.data)
				} else {
					val retry = fetchMatchWrappedQa(sportId, matchId)
					when {
						retry is FetchResult.Success && retry.data.categories.isNotEmpty() -> {
							MatchResult2.Data(retry.data)
						}
						retry is FetchResult.Cancelled -> MatchResult2.Cancelled
						else -> MatchResult2.Data(raw.data)
					}
				}
			}
			FetchResult.Cancelled -> MatchResult2.Cancelled
			is FetchResult.Error404 -> {
				// After a 404, the QA source is tried, then the tournament source. After that the
				// already shown data is reused with categories emptied.
				when (val retry = fetchMatchWrappedQa(sportId, matchId)) {
					is FetchResult.Success -> MatchResult2.Data(retry.data)
					is FetchResult.Broken -> {
						return filterSuccessForMatch(
							match,
							matchId,
							true,
						)?.let { MatchResult2.Data(it) } ?: errorResult(retry.exception, matchId)
					}
					is FetchResult.Cancelled -> return MatchResult2.Cancelled
					is FetchResult.Error, is FetchResult.Error404 -> {
						when (val fallback = fetchMatchSafe(sportId, matchId)) {
							is FetchResultWithMatch.Success -> MatchResult2.Data(fallback.data)
							FetchResultWithMatch.Cancelled -> MatchResult2.Cancelled
							is FetchResultWithMatch.Error, is FetchResultWithMatch.Error404 -> {
								filterSuccessForMatch(
									match,
									matchId,
									true,
								)?.let { return MatchResult2.Data(it) }
								// When every source fails, the error reported is the first
								// attempt's 404, not the later failures.
								errorResult(raw.error404, matchId)
							}
						}
					}
				}
			}
		}
	}

	/**
	 * LIVE strategy: the QA source comes first and the non-QA source is the alternative.
	 */
	private suspend fun fetchLiveMatch(match: M, matchId: Long, sportId: Int): MatchResult2 {
		return when (val raw = fetchMatchWrappedQa(sportId, matchId)) {
			is FetchResult.Error -> errorResult(raw.throwable, matchId)
			is FetchResult.Broken -> {
				filterSuccessForMatch(
					match,
					matchId,
					false,
				)?.let { MatchResult2.Data(it) } ?: errorResult(raw.exception, matchId)
			}
			is FetchResult.Success -> {
				// The QA result is kept if the match has started or has categories. Otherwise the
				// non-QA source is asked.
				if (
					raw.data.match.preferableMatch.wasStarted() || raw.data.categories.isNotEmpty()
				) {
					MatchResult2.Data(raw.data)
				} else {
					val retry = fetchMatchWrapped(sportId, matchId)
					when {
						retry is FetchResult.Success && retry.data.categories.isNotEmpty() -> {
							// In QA builds, a toast reports that the data came from the non-QA
							// source instead.
							if (IS_QA) navCmdPipeline.sendNavCmd(
								ToastNavCmd("[QA info] live -> line")
							)
							MatchResult2.Data(retry.data)
						}
						retry is FetchResult.Cancelled -> MatchResult2.Cancelled
						else -> MatchResult2.Data(raw.data)
					}
				}
			}
			FetchResult.Cancelled -> MatchResult2.Cancelled
			is FetchResult.Error404 -> {
				// Mirrors the 404 chain of fetchCurrentMatch with the two sources swapped.
				when (val retry = fetchMatchWrapped(sportId, matchId)) {
					is FetchResult.Success -> MatchResult2.Data(retry.data)
					is FetchResult.Broken -> {
						return filterSuccessForMatch(
							match,
							matchId,
							true,
						)?.let { MatchResult2.Data(it) } ?: errorResult(retry.exception, matchId)
					}
					is FetchResult.Cancelled -> return MatchResult2.Cancelled
					is FetchResult.Error, is FetchResult.Error404 -> {
						when (val fallback = fetchMatchSafe(sportId, matchId)) {
							is FetchResultWithMatch.Success -> MatchResult2.Data(fallback.data)
							FetchResultWithMatch.Cancelled -> MatchResult2.Cancelled
							is FetchResultWithMatch.Error, is FetchResultWithMatch.Error404 -> {
								filterSuccessForMatch(
									match,
									matchId,
									true,
								)?.let { return MatchResult2.Data(it) }
								errorResult(raw.error404, matchId)
							}
						}
					}
				}
			}
		}
	}

	/**
	 * RESULTS strategy: the tournament source comes first, then non-QA, then QA. A Broken result
	 * here becomes an error at once, with no fallback.
	 */
	private suspend fun fetchMatchOnce(match: M, matchId: Long): MatchResult2 {
		val sportId = match.preferableMatch.sport.id
		val raw = fetchMatchSafe(sportId, matchId)
		return when (raw) {
			is FetchResultWithMatch.Success -> MatchResult2.Data(raw.data)
			is FetchResultWithMatch.Error -> errorResult(raw.throwable, matchId)
			FetchResultWithMatch.Cancelled -> MatchResult2.Cancelled
			is FetchResultWithMatch.Error404 -> {
				val retry = fetchMatchWrapped(sportId, matchId)
				when (retry) {
					is FetchResult.Success -> MatchResult2.Data(retry.data)
					is FetchResult.Broken -> errorResult(retry.exception, matchId)
					FetchResult.Cancelled -> MatchResult2.Cancelled
					is FetchResult.Error, is FetchResult.Error404 -> {
						val fallback = fetchMatchWrappedQa(sportId, matchId)
						when (fallback) {
							is FetchResult.Success -> MatchResult2.Data(fallback.data)
							is FetchResult.Broken -> errorResult(fallback.exception, matchId)
							FetchResult.Cancelled -> MatchResult2.Cancelled
							is FetchResult.Error, is FetchResult.Error404 -> {
								filterSuccessForMatch(
									match,
									matchId,
									true,
								)?.let { return MatchResult2.Data(it) }
								// Before that, filterSuccessForMatch is tried. It returns null for
								// a RESULTS match when no Success is shown, so the error is
								// reported.
								errorResult(raw.error404, matchId)
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Switches to another match from scratch: it resets the first-call delay and drops any error
	 * penalty.
	 */
	override fun startMatch(matchId: Long) {
		firstCall = FirstCall(DELAY_FIRST)

		errorDelay = 0L

		// Очищаем состояние
		metaStateFlow.value = CurrentMatchMetaData(
			null,
			listOf(matchId.toMatchTab())
		)

		// Передаем начало
		matchDataState.value = UpdateMatchData(
			matchId = matchId,
			lastUpdate = null,
			currentMatchData = null
		)
	}

	/**
	 * Forces an immediate reload that shows Loading first. lastUpdate is toggled between null and
	 * LastUpdate.longAgo, so the new value never equals the current one. Otherwise
	 * MutableStateFlow would ignore it and the loop would not restart.
	 */
	override fun resetLastUpdate() {
		errorDelay = 0L
		val value = matchDataState.value
		matchDataState.value = UpdateMatchData(
			matchId = value.matchId,
			lastUpdate = if (value.lastUpdate == null) LastUpdate.longAgo else null,
			currentMatchData = null,
		)
	}

	/**
	 * Builds a Success to show when a fetch fails. It starts from the currently published data,
	 * with user data applied, or from the given match. It returns null when neither fits
	 * newMatchId. With limitedMode set, reused data has its categories emptied.
	 */
	fun filterSuccessForMatch(
		currentMatch: M,
		newMatchId: Long,
		limitedMode: Boolean,
	): CurrentMatchData.Success? {
		return when (val v = currentMatchDataFlow.value) {
			is CurrentMatchData.Error, is CurrentMatchData.Loading -> {
				// Nothing is shown yet, so a Success is built from the given match alone: one tab
				// and an empty list. RESULTS matches get nothing.
				when (currentMatch.preferableMatch.type) {
					MatchType.LIVE, MatchType.LINE -> {
						CurrentMatchData.Success(
							currentMatch,
							listOf(
								newMatchId.toMatchTab()
							),
							emptyList(),
							currentMatch.preferableMatch.toMatchResult(),
						)
					}
					MatchType.RESULTS -> null
				}
			}
			is CurrentMatchData.Success -> {
				// From here on, the published match is inspected, not the currentMatch argument.
				when (val currentMatch = v.match) {
					is M.Base -> {
						if (currentMatch.match.id == newMatchId) {
							if (limitedMode) v.copy(categories = emptyList()) else v
						} else {
							null
						}
					}
					is M.Linked -> {
						// For a linked pair, asking for the base id gives a Success built from the
						// base match alone. Asking for the linked id reuses the shown data.
						when (currentMatch.baseMatch.id) {
							newMatchId -> {
								when (currentMatch.baseMatch.type) {
									MatchType.LIVE, MatchType.LINE -> {
										CurrentMatchData.Success(
											M.Base(currentMatch.baseMatch),
											listOf(newMatchId.toMatchTab()),
											emptyList(),
											currentMatch.baseMatch.toMatchResult(),
										)
									}
									MatchType.RESULTS -> null
								}
							}
							currentMatch.linkedMatch.id -> {
								if (limitedMode) v.copy(categories = emptyList()) else v
							}
							else -> null
						}
					}
				}
			}
		}
	}

	/**
	 * Returns false, leaving everything as it is, when the published data already belongs to
	 * newMatchId. Otherwise the loop restarts at once, with lastUpdate null so there is no wait.
	 */
	override fun updateMatch(
		newMatchId: Long,
		newData: CurrentMatchData.Success?,
	): Boolean {
		if (currentMatchDataFlow.value.matchId == newMatchId) return false
		errorDelay = 0L

		matchDataState.value =
			if (newData != null) {
				val currentMatchData = metaStateFlow.value
				// If the new data's base match has the same id as the base match already held, the
				// held object is kept.
				val ourBaseMatch = currentMatchData.match?.getBaseMatch()
				val newMatch = when (val raw = newData.match) {
					is M.Base -> M.Base(
						if (ourBaseMatch != null && ourBaseMatch.id == raw.match.id) ourBaseMatch else raw.match
					)
					is M.Linked -> M.Linked(
						if (ourBaseMatch != null && ourBaseMatch.id == raw.baseMatch.id) ourBaseMatch else raw.baseMatch,
						raw.linkedMatch,
						raw.matchTab
					)
				}
				UpdateMatchData(newMatchId, null, newData.copy(match = newMatch))
			} else {
				// Without data, Loading is emitted for the new id and it is fetched from scratch.
				UpdateMatchData(
					matchId = newMatchId,
					lastUpdate = null,
					currentMatchData = null,
				)
			}
		return true
	}
}

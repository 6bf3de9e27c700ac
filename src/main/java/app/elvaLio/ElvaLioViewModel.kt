/*
 * Builds the state for a match video screen that can show stakes over the picture. Five flows feed
 * one LiveData: the repository's fast-bet state, the main coupon, a stakes visibility flag, a
 * settings flag and an animation flag. Each successful emission turns the match's main stakes into
 * models and compares them with the previous ones to mark coefficient changes. The fullscreen,
 * quality and load-error callbacks set the flags and switch repository polling on or off, and the
 * opening is reported once, at construction.
 */
package app.elvaLio

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.analytics.events.MatchVideoOpenEvent
import app.jalvedor.CouponStakeViewModel
import app.callbacks3.UserEventListener
import app.contracts.BalanceStore
import app.domain.auth.CouponRepository
import app.domain.auth.FavouritesRepository
import app.domain.auth.UserSession
import com.welteza.app.model.MatchType
import com.welteza.app.model.Event
import com.welteza.app.model.IsMainStake
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.StakeModel
import com.welteza.app.model.Status
import com.welteza.app.model.calculateChangeDirection
import com.welteza.app.model.isMainStake
import com.welteza.app.repository.VideoStakesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

public class ElvaLioViewModel(
  gameSettings: BalanceStore,
  userRepository: UserSession,
  couponRepository: CouponRepository,
  favouriteMatchesRepository: FavouritesRepository,
  public val bundle: ElvaLioBundle,
  public val appReport: UserEventListener,
  public val videoStakesRepository: VideoStakesRepository,
) : CouponStakeViewModel(
  observer = null,
  favouriteMatchesRepository = favouriteMatchesRepository,
  screen = Screen.MATCH,
  userRepository = userRepository,
  couponRepository = couponRepository,
) {

  public val eventLiveData: LiveData<Event> =
    stakeNavigatorLazy.value.events

  /**
   * Wall-clock time, read once when the view model is built.
   */
  public val startTimeMillis: Long = System.currentTimeMillis()

  /**
   * Holds the stake models from the last successful emission so the next one can be compared with
   * them.
   */
  private val stakesState = StakesState(bundle.sportId)

  /**
   * Starts false, so stakes stay away until fullscreen is entered.
   */
  private val isVideoStakesAllowed = MutableStateFlow(false)
  /**
   * Writable from outside; while true it hides the stakes even in fullscreen.
   */
  val isVideoStakesHidden = MutableStateFlow(false)
  /**
   * Starts true, so visibility changes animate until a callback says otherwise.
   */
  private val needAnimateVisibility = MutableStateFlow(true)

  /**
   * Stakes can show only when allowed and not hidden; started eagerly with false, so the combine
   * below always has a current value.
   */
  private val videoStakesCanBeVisibleFlow = combine(isVideoStakesHidden, isVideoStakesAllowed) { isHidden, isAllowed -> !isHidden && isAllowed }
    .stateIn(this, SharingStarted.Eagerly, false)

  /**
   * Recomputed whenever any of the five flows emits, with the lambda's parameters in the listed
   * order; a zero timeout stops collecting as soon as the LiveData has no active observer.
   */
  public val viewStateLiveData: LiveData<ElvaLioViewState> =
    combine(
      videoStakesRepository.getFastBetState(),
      couponRepository.mainCouponWrapperFlow,
      videoStakesCanBeVisibleFlow,
      gameSettings.isWithdrawalEnabledFlow,
      needAnimateVisibility,
    ) { matchResource, couponWrapper, isVideoStakesAvailable, isFractionalCoefficients, needAnimateVisibility ->

      val sportId = stakesState.sportId

      when (matchResource.status) {
        Status.SUCCESS -> {
          val match = matchResource.requireData()
          val matchType = match.match.type

          // Matches of type RESULTS get the empty state and leave stakesState unchanged.
          if (matchType == MatchType.RESULTS) {
            ElvaLioViewState.EMPTY
          } else {
            // Keeps every stake whose main-stake kind is anything but NOT.
            val outcomes = match.stakes.filter { it.isMainStake() != IsMainStake.NOT }
            val hasDraw = StakesState.hasDrawOutcome(sportId, outcomes)
            val stakeModels = outcomes.map {
              StakeModel(it, match.match, couponWrapper.progressItems.isEmpty(), couponWrapper.createCouponItemState(it, match.match))
            }
            // A stake with no match by apid in the previous list passes null, and a null direction
            // adds no change.
            val stakeChanges = stakeModels.mapNotNull { stakeModel ->
              val oldStake = stakesState.stakes.firstOrNull { oldStake -> oldStake.stake.apid == stakeModel.stake.apid }?.stake
              oldStake.calculateChangeDirection(stakeModel.stake)?.let { direction ->
                StakeChanges.Change(stakeModel.stake.apid, direction)
              }
            }
            // Must follow the comparison above: writing first would compare each stake with itself
            // and mark no changes.
            stakesState.stakes = stakeModels

            ElvaLioViewState(hasDraw, stakeModels, StakeChanges(stakeChanges), isVideoStakesAvailable, isFractionalCoefficients, needAnimateVisibility)
          }
        }

        Status.LOADING -> {
          // stakesState is left alone, so the next success still compares with the last stakes
          // shown.
          ElvaLioViewState.EMPTY
        }

        Status.ERROR -> {
          if (matchResource.error is VideoStakesRepository.UnavailableException) {
            // Unavailable video stakes force the stakes off and no draw column.
            ElvaLioViewState(false, emptyList(), StakeChanges(emptyList()), false, isFractionalCoefficients, needAnimateVisibility)
          } else {
            // With no stakes only the sport default decides; for sportId 112 this gives false.
            val hasDraw = StakesState.hasDrawOutcome(sportId, emptyList())
            ElvaLioViewState(hasDraw, emptyList(), StakeChanges(emptyList()), isVideoStakesAvailable, isFractionalCoefficients, needAnimateVisibility)
          }
        }
      }
    }.asLiveData(coroutineContext, 0L)

  /**
   * Stakes over the video are offered only in fullscreen; the repository polls only then.
   */
  public fun onFullscreenButtonClick(isFullScreen: Boolean) {
    // Entering or leaving fullscreen always animates the stakes.
    needAnimateVisibility.value = true
    isVideoStakesAllowed.value = isFullScreen
    videoStakesRepository.setFastBetEnabled(isFullScreen)
  }

  /**
   * A quality the user picked restarts the picture: the stakes then change without animation.
   */
  public fun onQualityChanged(quality: Int?, byUser: Boolean) {
    // A quality the user picked gives false, one picked automatically gives true.
    needAnimateVisibility.value = !byUser
  }

  /**
   * A video that fails to load takes the stakes away at once and stops their polling.
   */
  public fun onLoadError(error: Throwable) {
    // Set before the allowed flag, so the state that hides the stakes already asks for no
    // animation.
    needAnimateVisibility.value = false
    isVideoStakesAllowed.value = false
    videoStakesRepository.setFastBetEnabled(false)
  }

  init {
    bundle.matchVideoInfo.run {
      // Sport, provider id and match id all come from the bundle.
      appReport.onEvent(MatchVideoOpenEvent(bundle.sportId, provider.id, matchId))
    }
  }
}

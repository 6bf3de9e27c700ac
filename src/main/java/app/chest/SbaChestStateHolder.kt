/*
 * Builds the display state of a bonus chest screen from a SbaChestBundle and the mutable
 * chestState. The two bonus badges are computed once at construction from the previous level's
 * static info, with the freebet value formatted using the session user's bet currency and rounder.
 * createViewState then maps the current chestState onto the button, chest image, animations and
 * card visibility. Callers must set chestState before each createViewState call, because nothing
 * is observed or recomputed in between. The level title comes from the current level, while the
 * cards reflect the previous one.
 */
package app.chest

import android.app.Application
import app.common.util.formatAmount
import app.common.util.formatWithRounder
import app.common.util.getStringOrEmpty
import app.domain.auth.UserSession
import app.ui.player.LoadingButtonModel
import com.welteza.app.kz.R
import com.welteza.app.model.AnimState
import com.welteza.app.model.SbaChestBundle
import com.welteza.app.model.betCurrency
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.userRounder

class SbaChestStateHolder(
        private val application: Application,
        private val sbaChestBundle: SbaChestBundle,
        private val userRepository: UserSession
) {

    /**
     * Drives two things: whether the right cashback card is laid out at all, and whether it is
     * revealed once the chest is opened.
     */
    private val previousLevelVip: Boolean = sbaChestBundle.previousLevelStaticInfo.isVip
    private val cashBackBadge: SbaBonusCardState
    private val freebetBadge: SbaBonusCardState

    /**
     * This is the only input that changes between createViewState calls; CLOSED and NEED_TEL_AUTH
     * render identically here.
     */
    var chestState: ChestStatus = ChestStatus.CLOSED

    init {
        // A non-VIP previous level, or a VIP one without cashBackInPercent, yields
        // SbaBonusCardState.EMPTY. Otherwise the value text is the formatted amount plus a percent
        // sign, so a formatAmount result of 5 becomes 5%.
        cashBackBadge = when {
            sbaChestBundle.previousLevelStaticInfo.isVip.not() -> SbaBonusCardState.EMPTY
            sbaChestBundle.previousLevelStaticInfo.cashBackInPercent != null -> {
                val cashBackName = application.getStringOrEmpty(R.string.cashback)
                val cashBackAmount = sbaChestBundle.previousLevelStaticInfo.cashBackInPercent!!
                val formattedCashBackAmount = cashBackAmount.formatAmount() + "%"
                SbaBonusCardState(cashBackName, formattedCashBackAmount)
            }
            else -> SbaBonusCardState.EMPTY
        }

        // Built unconditionally, unlike the cashback badge, because the left card is revealed for
        // every level once the chest is OPENED.
        freebetBadge = SbaBonusCardState(
                nameText = application.getStringOrEmpty(R.string.bonus),
                valueText = sbaChestBundle.previousLevelStaticInfo.freebetValue
                        .formatWithRounder(userRepository.user.betCurrency, userRepository.user.userRounder)
        )
    }

    /**
     * Rebuilds the whole view state from chestState on each call. Every when covers all four
     * ChestStatus values without an else branch, so adding a status stops compilation until each
     * mapping is decided.
     */
    fun createViewState(): SbaChestViewState {
        val closedChestAnimState = when (chestState) {
            ChestStatus.CLOSED, ChestStatus.NEED_TEL_AUTH -> AnimState.ACTIVE
            ChestStatus.OPENED -> AnimState.INACTIVE
            ChestStatus.OPENING -> AnimState.INACTIVE
        }

        val leftCardState = freebetBadge
        val rightCardState = cashBackBadge
        // The right card keeps its layout slot whenever the previous level is VIP, even while it
        // is still hidden before opening.
        val rightCardVisible = previousLevelVip

        val leftCardShown = when (chestState) {
            ChestStatus.CLOSED, ChestStatus.NEED_TEL_AUTH -> false
            ChestStatus.OPENED -> true
            ChestStatus.OPENING -> false
        }

        val rightCardShown = when (chestState) {
            ChestStatus.CLOSED, ChestStatus.NEED_TEL_AUTH -> false
            // Reveals the cashback card only for a VIP previous level, matching rightCardVisible.
            ChestStatus.OPENED -> previousLevelVip
            ChestStatus.OPENING -> false
        }

        val actionButtonState = when (chestState) {
            ChestStatus.CLOSED, ChestStatus.NEED_TEL_AUTH -> LoadingButtonModel(
                    enabled = true,
                    isLoading = false,
                    textWrapper = R.string.open_chest.toTextWrapper(),
                    viewClickable = true,
                    textColorAnyResId = R.color.baseWhite,
                    backgroundTintAnyResId = R.color.baseGreen
            )
            ChestStatus.OPENED -> LoadingButtonModel(
                    enabled = true,
                    isLoading = false,
                    textWrapper = R.string.close.toTextWrapper(),
                    viewClickable = true,
                    textColorAnyResId = R.color.baseBlack,
                    backgroundTintAnyResId = R.attr.grayC8
            )
            // While OPENING, the button keeps the open label but is disabled and not clickable, so
            // a second tap cannot restart the opening.
            ChestStatus.OPENING -> LoadingButtonModel(
                    enabled = false,
                    isLoading = false,
                    textWrapper = R.string.open_chest.toTextWrapper(),
                    viewClickable = false,
                    textColorAnyResId = R.color.baseWhite,
                    backgroundTintAnyResId = R.color.baseGreen
            )
        }

        val chestImageResId = when (chestState) {
            ChestStatus.CLOSED, ChestStatus.NEED_TEL_AUTH -> sbaChestBundle.sbaBonusChest.closedResId
            ChestStatus.OPENED -> sbaChestBundle.sbaBonusChest.openedResId
            ChestStatus.OPENING -> sbaChestBundle.sbaBonusChest.closedResId
        }

        // VIP levels get the localized level word before the name; non-VIP levels show only the
        // name. Both end with an exclamation mark.
        val levelTitleText = if (sbaChestBundle.curLevelStaticInfo.isVip) {
            "${application.getStringOrEmpty(R.string.level)} ${sbaChestBundle.curLevelStaticInfo.levelName}!"
        } else {
            "${sbaChestBundle.curLevelStaticInfo.levelName}!"
        }

        val lottieStarsShown = when (chestState) {
            ChestStatus.CLOSED, ChestStatus.NEED_TEL_AUTH -> true
            ChestStatus.OPENED -> false
            ChestStatus.OPENING -> false
        }

        // Arguments are positional, so their order must match the SbaChestViewState constructor.
        return SbaChestViewState(
                actionButtonState,
                closedChestAnimState,
                chestImageResId,
                leftCardState,
                rightCardState,
                rightCardVisible,
                leftCardShown,
                rightCardShown,
                levelTitleText,
                lottieStarsShown)
    }
}

/*
 * Immutable snapshot of the chest screen returned by SbaChestStateHolder.createViewState.
 * rightCardVisible and rightCardShown are kept separate so a card can hold its place while still
 * hidden.
 */
package app.chest

import androidx.annotation.DrawableRes
import app.ui.player.LoadingButtonModel
import com.welteza.app.model.AnimState

data class SbaChestViewState(
        val actionButtonState: LoadingButtonModel,
        val closedChestAnimState: AnimState,
        @DrawableRes val chestImageResId: Int,
        val leftCardState: SbaBonusCardState,
        val rightCardState: SbaBonusCardState,
        val rightCardVisible: Boolean,
        val leftCardShown: Boolean,
        val rightCardShown: Boolean,
        val levelTitleText: String,
        val lottieStarsShown: Boolean,
)

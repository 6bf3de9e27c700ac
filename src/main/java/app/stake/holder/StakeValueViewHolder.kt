/*
 * Base view holder that renders a stake coefficient into a bundle of views: a progress bar, the
 * value text, its background and a fast-bet handler. bindStake pushes the stake model's state into
 * those views and tints the text by change direction. resetViews in the companion clears the same
 * views without needing a holder instance. The tint colors are resolved from the holder's context
 * the first time they are read.
 */
package app.stake.holder

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

import com.welteza.app.kz.R
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeModel
import com.welteza.app.model.applyStakeValueTextView
import com.welteza.app.model.getUiValue

import app.common.util.applyVisibility
import app.common.util.getColorStateList
import app.common.util.getColorStateListOrNull
import app.common.util.getHolderContext
import app.common.util.setVisible
import app.common.util.updateClickable
import app.common.util.updateEnabled
import app.common.util.updateSelected
import app.common.util.updateText

import adapter.ItemViewHolder
import adapter.ListItem

import org.koin.core.component.KoinComponent

import app.ui.base3.StakeClickHandlers

abstract class StakeValueViewHolder<Item : ListItem, VB : ViewBinding>(binding: VB) : ItemViewHolder<Item, VB>(binding), KoinComponent {

    /**
     * Groups the views of one stake cell, so subclasses with different bindings can share
     * bindStake and resetViews.
     */
    class StakeValueBundle(
        val progressBar: ProgressBar,
        valueTextView: AppCompatTextView,
        val valueBackgroundView: View,
        val fastBetTouchListener: StakeClickHandlers,
    ) {
        val valueTextView: TextView = valueTextView
    }

    fun bindStake(
        views: StakeValueBundle,
        stake: StakeModel,
        stakeDirection: ChangeDirection?,
    ) = with(views) {
        val stakeModel = stake
        // Progress and value text exclude each other: while progress is on, the bar shows and the
        // text is INVISIBLE, keeping its layout space; otherwise the reverse.
        val progressVisibility = if (stakeModel.progress) View.VISIBLE else View.INVISIBLE
        applyVisibility(progressVisibility, progressBar)

        val value = stakeModel.stake.coefficient.getUiValue()
        valueTextView.updateText(value)
        valueTextView.updateEnabled(stakeModel.enabled)
        valueTextView.updateSelected(stakeModel.selected)
        val textVisibility = if (stakeModel.progress) View.INVISIBLE else View.VISIBLE
        applyVisibility(textVisibility, valueTextView)

        valueBackgroundView.updateSelected(stakeModel.selected)
        valueBackgroundView.updateClickable(stakeModel.clickable)

        // Missing colors fall back to the text view's current colors.
        stakeDirection.applyStakeValueTextView(
            textView = valueTextView,
            upColor = upColor ?: valueTextView.textColors,
            downColor = downColor ?: valueTextView.textColors,
            selectedTextColor = selectedTextColor ?: valueTextView.textColors,
        )

        // Fast bet is enabled only when the model allows it and the cell is clickable; for
        // example, canFastBet true with clickable false disables it.
        val canFastBet = stakeModel.canFastBet && stakeModel.clickable
        fastBetTouchListener.setFastBetEnabled(canFastBet)
    }

    companion object {
        /**
         * Unlike bindStake, this leaves the text's visibility and colors untouched and only hides
         * the progress bar.
         */
        fun resetViews(bundle: StakeValueBundle) = with(bundle) {
            progressBar.setVisible(false)

            valueTextView.updateText(null)
            valueTextView.updateEnabled(false)
            valueTextView.updateSelected(false)

            valueBackgroundView.updateSelected(false)
            valueBackgroundView.updateClickable(false)

            fastBetTouchListener.setFastBetEnabled(false)
        }
    }

    /**
     * Each color is looked up once per holder on first access and then cached; any of them may be
     * null.
     */
    private val upColor by lazy { getHolderContext().getColorStateListOrNull(R.color.stake_value_text_up_color) }
    private val downColor by lazy { getHolderContext().getColorStateListOrNull(R.color.stake_value_text_down_color) }
    private val selectedTextColor by lazy { getHolderContext().getColorStateListOrNull(R.attr.stakeValueTextColor) }
}

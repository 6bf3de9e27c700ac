/*
 * Binds a fixed row of three stake cells, left, right and centre, from one TopMatchBindModel. The
 * binder resolves the up, down and default value colours once and copies them into each cell, then
 * on every bind hands each cell its slice of the model with a shared listener, setting the centre
 * cell's isActive from the model first. Each StakeCell ends in one of three looks: fully hidden
 * when inactive, locked when its model equals the shared locked default, or a normal coefficient
 * display. Clicks on the value background go through actions that read the cell's stakeModel and
 * callback at click time.
 */
package app.ui.card

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.common.util.resolveColorStateList
import app.common.util.setClickable
import app.common.util.setEnabled
import app.common.util.setOnClickAction
import app.common.util.setSelected
import app.common.util.setText
import app.common.util.setTextTW
import app.common.util.setVisibility
import app.common.util.setVisible
import app.ui.base3.StakeClickHandlers
import app.ui.callbacks2.CouponListener

import com.welteza.app.kz.R
import com.welteza.app.model.Defaults
import com.welteza.app.model.StakeModel
import com.welteza.app.model.TopMatchBindModel
import com.welteza.app.model.applyStakeValueTextView
import com.welteza.app.model.getUiValue

class StakeRowBinder(
    context: Context,
    leftItem: StakeCell,
    rightItem: StakeCell,
    centerItem: StakeCell,
) {
    val leftItem: StakeCell = leftItem

    val rightItem: StakeCell = rightItem

    val centerItem: StakeCell = centerItem

    /**
     * A cell never given colours here keeps null and falls back to its value view's current
     * colours.
     */
    init {
        val upTextColor = context.resolveColorStateList(R.color.stake_value_text_up_color)
        val downTextColor = context.resolveColorStateList(R.color.stake_value_text_down_color)
        val stakeValueTextColor = context.resolveColorStateList(R.attr.stakeValueTextColor)

        this.leftItem.apply {
            this.upTextColor = upTextColor
            this.downTextColor = downTextColor
            this.stakeValueTextColor = stakeValueTextColor
        }
        this.rightItem.apply {
            this.upTextColor = upTextColor
            this.downTextColor = downTextColor
            this.stakeValueTextColor = stakeValueTextColor
        }
        this.centerItem.apply {
            this.upTextColor = upTextColor
            this.downTextColor = downTextColor
            this.stakeValueTextColor = stakeValueTextColor
        }
    }

    /** Binds the three cells; the centre one is active only when the model shows it. */
    fun bind(model: TopMatchBindModel, callback: CouponListener?) {
        // Left and right cells never have isActive changed here, so they keep the default true.
        leftItem.bind(model.leftData, callback)
        rightItem.bind(model.rightData, callback)
        // Must precede centerItem.bind, which reads isActive to choose between showing and hiding
        // the cell.
        centerItem.isActive = model.isCenterVisible
        centerItem.bind(model.centerData, callback)
    }

    class StakeCell(
        progressBar: ProgressBar,
        nameTextView: AppCompatTextView,
        valueTextView: AppCompatTextView,
        lockImageView: AppCompatImageView,
        valueBackgroundView: View,
    ) {
        /**
         * Starts as the locked default rather than null, so a click before the first bind still
         * has a model to report; bind replaces it.
         */
        var stakeModel: StakeModel = Defaults.lockedStakeModel
        val progressBar: ProgressBar = progressBar
        val nameTextView: TextView = nameTextView
        val valueTextView: TextView = valueTextView
        val lockImageView: View = lockImageView
        val valueBackground: View = valueBackgroundView

        var upTextColor: ColorStateList? = null

        var downTextColor: ColorStateList? = null

        var stakeValueTextColor: ColorStateList? = null

        /**
         * Attached to the same value background that init gives the ViewClickAction; both actions
         * receive this cell.
         */
        val fastBetController: StakeClickHandlers = StakeClickHandlers(
            couponClickable = valueBackgroundView,
            onClick = StakeClickAction(this),
            onLongClick = FastBetAction(this)
        )

        var callback: CouponListener? = null

        // When false, bind hides every view of the cell.
        var isActive: Boolean = true

        init {
            setOnClickAction(
                view = valueBackgroundView,
                action = ViewClickAction(this)
            )

        }

        fun bind(
            data: TopMatchBindModel.Data,
            callback: CouponListener?,
        ) {
            // Model and callback are stored before the isActive check, so an inactive cell still
            // holds the latest data.
            val stakeModel = data.stakeModel
            this.stakeModel = stakeModel
            this.callback = callback
            if (isActive) {
                // Compared with ==, that is equals, against the shared locked default.
                if (stakeModel == Defaults.lockedStakeModel) {
                    setVisible(progressBar, false)
                    setTextTW(nameTextView, data.nameTW)
                    setEnabled(nameTextView, false)
                    setVisible(nameTextView, true)

                    // Locked look: name shown but disabled, value blank and INVISIBLE, lock icon
                    // shown in its place.
                    setText(valueTextView, null)
                    setEnabled(valueTextView, false)
                    setSelected(valueTextView, false)
                    setVisibility(view = valueTextView, visibility = View.INVISIBLE)
                    setVisible(lockImageView, true)

                    setSelected(valueBackground, false)
                    // The background stays clickable and fast bet enabled even while locked.
                    setClickable(valueBackground, true)
                    setVisible(valueBackground, true)

                    fastBetController.setFastBetEnabled(true)
                } else {
                    // While progress is true the bar shows and the value is INVISIBLE, keeping its
                    // space.
                    setVisible(progressBar, stakeModel.progress)
                    setTextTW(nameTextView, data.nameTW)
                    setEnabled(nameTextView, stakeModel.enabled)
                    setVisible(nameTextView, true)

                    setText(valueTextView, stakeModel.stake.coefficient.getUiValue())
                    setEnabled(valueTextView, stakeModel.enabled)
                    setSelected(valueTextView, stakeModel.selected)
                    setVisibility(
                        view = valueTextView,
                        visibility = if (stakeModel.progress) View.INVISIBLE else View.VISIBLE
                    )
                    setVisible(lockImageView, false)

                    setSelected(valueBackground, stakeModel.selected)
                    setClickable(valueBackground, stakeModel.clickable)
                    setVisible(valueBackground, true)

                    // Fast bet needs both canFastBet and clickable.
                    val canFastBet = stakeModel.canFastBet && stakeModel.clickable
                    fastBetController.setFastBetEnabled(canFastBet)

                    // The direction comes ready in the cell's data instead of being looked up by
                    // apid.
                    val changeDirection = data.changeDirection

                    // Missing colours fall back to those the value view holds at this moment.
                    val upTextColorUsed = upTextColor ?: valueTextView.textColors
                    val downTextColorUsed = downTextColor ?: valueTextView.textColors
                    val stakeValueTextColorUsed = stakeValueTextColor ?: valueTextView.textColors
                    changeDirection.applyStakeValueTextView(
                        valueTextView,
                        upTextColorUsed,
                        downTextColorUsed,
                        stakeValueTextColorUsed,
                    )
                }
            } else {
                // Inactive: every view is hidden and disabled, the background is made unclickable
                // and fast bet is switched off.
                setVisible(progressBar, false)

                setText(nameTextView, null)
                setEnabled(nameTextView, false)
                setVisible(nameTextView, false)

                setText(valueTextView, null)
                setEnabled(valueTextView, false)
                setSelected(valueTextView, false)
                setVisible(valueTextView, false)
                setVisible(lockImageView, false)

                setSelected(valueBackground, false)
                setClickable(valueBackground, false)
                setVisible(valueBackground, false)

                fastBetController.setFastBetEnabled(false)
            }
        }
    }

}

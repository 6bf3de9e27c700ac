/*
 * Binds one stake's name, coefficient, progress and selection state onto four given views, or
 * blanks them all. The constructor wires the value background to a StakeClickHandlers and to a
 * separate click action, each handed this object so they can read stakeModel and callback as they
 * stand when triggered. bind stores the model and callback and updates every view, and a null
 * model routes to clear, which resets both fields and hides and disables the views. Change
 * highlighting is picked per stake from a StakeChanges batch.
 */
package app.ui.card

import android.content.res.ColorStateList
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import app.common.util.setClickable
import app.common.util.setEnabled
import app.common.util.setOnClickAction
import app.common.util.setSelected
import app.common.util.setText
import app.common.util.setVisibility
import app.common.util.setVisible
import app.ui.base3.StakeClickHandlers
import app.ui.callbacks2.CouponListener

import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.StakeModel
import com.welteza.app.model.applyStakeValueTextView
import com.welteza.app.model.getUiValue

class StakeItemView(
    stakeProgressBar: ProgressBar,
    stakeNameTextView: AppCompatTextView,
    stakeValueTextView: AppCompatTextView,
    stakeValueBackground: View,
) {
    /**
     * Null before the first bind with a model and after clear.
     */
    var stakeModel: StakeModel? = null
    val progressBar: ProgressBar = stakeProgressBar
    val nameTextView: TextView = stakeNameTextView
    val valueTextView: TextView = stakeValueTextView
    val valueBackground: View = stakeValueBackground

    val fastBetController: StakeClickHandlers

    var callback: CouponListener? = null

    init {
        // Fast-bet handling is attached to the value background, so the clickable and fast-bet
        // flags set in bind and clear both act on that view.
        fastBetController = StakeClickHandlers(
            couponClickable = stakeValueBackground,
            onClick = StakeSubmitHandler(this),
            onLongClick = CouponCloseHandler(this),
        )

        stakeValueBackground.setOnClickAction(CouponStateClickHandler(this))
    }

    fun bind(
        stakeModel: StakeModel?,
        callback: CouponListener?,
        stakeChanges: StakeChanges?,
        useLongName: Boolean,
        upTextColor: ColorStateList?,
        downTextColor: ColorStateList?,
        stakeValueTextColor: ColorStateList?,
    ) {
        // A null model is not an error: it blanks the item, as StakeListView does for middle slots
        // with no matching model.
        if (stakeModel == null) {
            clear()
            return
        }

        this.stakeModel = stakeModel
        this.callback = callback

        // progress bar
        setVisibility(
            view = progressBar,
            visibility = if (stakeModel.progress) View.VISIBLE else View.INVISIBLE
        )

        // name
        if (useLongName) {
            setText(nameTextView, stakeModel.stake.name.value)
        } else {
            setText(nameTextView, stakeModel.stake.name.shortValue)
        }
        setEnabled(nameTextView, stakeModel.enabled)
        setVisible(nameTextView, true)

        setText(valueTextView, stakeModel.stake.coefficient.getUiValue())
        setEnabled(valueTextView, stakeModel.enabled)
        setSelected(valueTextView, stakeModel.selected)
        // Value and progress bar swap: while progress is true the value is View.INVISIBLE, which
        // keeps its layout space.
        setVisibility(
            view = valueTextView,
            visibility = if (stakeModel.progress) View.INVISIBLE else View.VISIBLE
        )

        setSelected(valueBackground, stakeModel.selected)
        setClickable(valueBackground, stakeModel.clickable)
        setVisible(valueBackground, true)

        // A model with canFastBet true but clickable false gets fast bet disabled.
        val canFastBet = stakeModel.canFastBet && stakeModel.clickable
        fastBetController.setFastBetEnabled(canFastBet)

        // Takes the first change whose apid equals this stake's; with null stakeChanges, null
        // changes or no match the direction is NOTHING. Example: changes for apids 7 and 9 and a
        // stake with apid 9 yield the second entry's direction.
        val changeDirection =
            stakeChanges?.changes?.firstOrNull { it.apid == stakeModel.stake.apid }?.changeDirection
                ?: ChangeDirection.NOTHING

        // Any colour not supplied falls back to the colours the value view holds at this moment.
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

    /**
     * Also reached from bind for a null model; besides hiding the views it switches fast bet off
     * and makes the background unclickable.
     */
    fun clear() {
        stakeModel = null
        callback = null

        setVisible(progressBar, false)

        setText(nameTextView, null)
        setEnabled(nameTextView, false)
        setVisible(nameTextView, false)

        setText(valueTextView, null)
        setEnabled(valueTextView, false)
        setSelected(valueTextView, false)
        setVisible(valueTextView, false)

        setSelected(valueBackground, false)
        setClickable(valueBackground, false)
        setVisible(valueBackground, false)

        fastBetController.setFastBetEnabled(false)
    }
}

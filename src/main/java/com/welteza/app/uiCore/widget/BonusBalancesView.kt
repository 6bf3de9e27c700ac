/*
 * Shows a collapsible list of bonuses below an add button and reports taps on the list, dismissals
 * and the add button to an optional listener. The list adapter receives this view as its
 * BonusCallback, so item events come back through onBonusSelected and onBonusDismissed and are
 * forwarded. updateItems applies a BonusBalancesViewState, skipping one equal to the last, and
 * tells the caller how many visibility flips it made.
 */
package com.welteza.app.uiCore.widget

import adapter.BaseListAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import bonus.callback.BonusCallback
import com.welteza.app.kz.R
import com.welteza.app.model.Bonus
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import databinding.BonusBalancesBinding
import app.ui.player.BonusBalancesViewState
import app.common.util.ViewUtils
import app.common.util.rotationAngle
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction

class BonusBalancesView : ConstraintLayout, BonusCallback {

    val binding: BonusBalancesBinding

    private var previousViewState: BonusBalancesViewState? = null

    private var listener: BonusBalancesListener? = null

    /**
     * Created with this view as its callback, so the adapter's item events arrive at
     * onBonusSelected and onBonusDismissed.
     */
    private val adapter = BaseListAdapter(this)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.widget_bonus_balances, this)
        binding = BonusBalancesBinding.bind(this)
        binding.button.setOnClickAction { listener?.onAddClick() }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.setNoOverScroll()
        binding.recyclerView.layoutManager =
            WrappedLinearLayoutManager(4)
    }

    fun setListener(listener: BonusBalancesListener) {
        this.listener = listener
    }

    /**
     * @return the number of views whose visibility changed
     */
    fun updateItems(viewState: BonusBalancesViewState, isAnimated: Boolean): Int {
        // An unchanged state returns 0, the same result as a state that toggles no visibility.
        if (previousViewState == viewState) return 0

        val oldViewState = previousViewState
        previousViewState = viewState

        // Incremented once for each setVisible call that returns true, so the result is 0, 1 or 2.
        var animationDuration = 0

        binding.run {
            ViewUtils.setVisible(this@BonusBalancesView, viewState.isShown).let {
                if (it) {
                    animationDuration += 1
                }
            }

            ViewUtils.setEnabled(button, viewState.isEnabled)

            ViewUtils.setVisible(recyclerView, viewState.isExpanded).let {
                if (it) {
                    animationDuration += 1
                }
            }

            // Items are submitted even when the list is collapsed, so the content is already
            // current when it is expanded.
            adapter.submitItems(viewState.items)

            // On the first call the old state is null, and null never equals a Boolean, so the
            // icon angle is always set once; after that it changes only when isExpanded flips.
            if (oldViewState?.isExpanded != viewState.isExpanded) {
                val iconRotation = viewState.isExpanded.rotationAngle
                if (isAnimated) {
                    // Animated rotation is used only when the caller asks for it; otherwise the
                    // angle jumps straight to its final value.
                    ViewUtils.animateRotation(labelImageView, iconRotation)
                } else {
                    ViewUtils.setRotation(labelImageView, iconRotation)
                }
            }
        }

        return animationDuration
    }

    override fun onBonusSelected(bonus: Bonus) {
        // Forwarded only if a listener has been set; taps before setListener are dropped.
        listener?.onBonusClick(bonus)
    }

    override fun onBonusDismissed(bonus: Bonus) {
        listener?.onBonusRemove(bonus)
    }

    interface BonusBalancesListener {
        fun onBonusClick(bonus: Bonus)
        fun onBonusRemove(bonus: Bonus)
        fun onAddClick()
    }
}

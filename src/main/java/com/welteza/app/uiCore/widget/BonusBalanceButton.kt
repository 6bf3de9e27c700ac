/*
 * Shows a single bonus value as a clickable row with a remove button and forwards both taps to an
 * optional listener. setViewState skips any state equal to the previous one. The constructor
 * always applies an initial state: a sample value in the layout editor and a disabled empty row at
 * runtime.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welteza.app.kz.R
import app.binding.ListItemBinding
import app.ui.player.BonusBalanceButtonViewState
import app.common.util.ViewUtils
import app.common.util.setOnClickAction

class BonusBalanceButton: ConstraintLayout {

    val binding: ListItemBinding

    private var previousViewState: BonusBalanceButtonViewState? = null

    /**
     * Taps made before setListener is called are ignored, because the callbacks read this field
     * through a safe call.
     */
    private var listener: BonusBalanceListener? = null

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.widget_bonus_balance_button, this)
        binding = ListItemBinding.bind(this)
        setOnClickAction {
            listener?.onBodyClick()
        }
        binding.removeButton.setOnClickAction {
            listener?.onRemoveClick()
        }

        // previousViewState is still null here, so this first state is always applied, not skipped
        // as a duplicate.
        if (isInEditMode) {
            setViewState(BonusBalanceButtonViewState(isEnabled = true, valueText = "1 000 $"))
        } else {
            setViewState(BonusBalanceButtonViewState(isEnabled = false, valueText = ""))
        }
    }

    fun setListener(listener: BonusBalanceListener) {
        this.listener = listener
    }

    fun setViewState(viewState: BonusBalanceButtonViewState) {
        // A state equal to the previous one returns at once, so repeated identical states cause no
        // view updates.
        if (previousViewState == viewState) return

        previousViewState = viewState

        // The row and its remove button are enabled and dimmed together, so a disabled row does
        // not accept taps on either.
        ViewUtils.setEnabled(binding.root, viewState.isEnabled)
        ViewUtils.setDisabledAlpha(binding.root, viewState.isEnabled)

        ViewUtils.setEnabled(binding.removeButton, viewState.isEnabled)
        ViewUtils.setDisabledAlpha(binding.removeButton, viewState.isEnabled)

        ViewUtils.setText(binding.valueTextView, viewState.valueText)
    }

    interface BonusBalanceListener {
        fun onBodyClick()
        fun onRemoveClick()
    }
}

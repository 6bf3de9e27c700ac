/*
 * Shows a panel where the user accepts or refuses a changed coefficient and picks, on a three-step
 * seek bar, which coefficient changes to apply automatically. State comes in through
 * showViewState, which maps the strategy to two message texts and a seek-bar position. User input
 * goes out through the Listener. The view never updates its stored state from user input, so after
 * a drag the bar shows the new step while viewState still holds the old strategy until a different
 * state arrives.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.WidgetCoefficientChangedBinding
import com.welteza.app.kz.R
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.warkiz.widget.IndicatorSeekBar
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import app.ui.player.CoefficientChangedViewState
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class CoefficientChangedView : ConstraintLayout {
    interface Listener {

        fun onStrategyChanged(strategy: StrategyOfChangedCoefficient)

        fun onAccept()

        fun onRefuse()
    }

    val binding: WidgetCoefficientChangedBinding
    /**
     * The last state shown, compared with == so that an equal state is not applied again.
     */
    private var viewState: CoefficientChangedViewState? = null
    /**
     * Null until setListener is called; button clicks and seek-bar releases before then are
     * dropped.
     */
    private var listener: Listener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.widget_coefficient_changed, this)

        binding = WidgetCoefficientChangedBinding.bind(this)

        // Both buttons only forward clicks to the listener; the view does not change its own state
        // on a click.
        binding.cancelButton.also { view ->
            view.setOnClickAction {
                listener?.onRefuse()
            }
        }

        binding.confirmButton.also { view ->
            view.setOnClickAction {
                listener?.onAccept()
            }
        }

        binding.amountSeekBar.apply {
            setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) = Unit

                override fun onSeeking(seekParams: SeekParams?) = Unit

                // Only onStopTrackingTouch reports a change. Progress 0, 1 and 2 map to the same strategies that
                // showViewState writes back, and any other value is ignored.
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    seekBar.let {
                        val strategy = when (it.progress) {
                            0 -> StrategyOfChangedCoefficient.NONE
                            1 -> StrategyOfChangedCoefficient.ONLY_INCREASED
                            2 -> StrategyOfChangedCoefficient.ALL
                            else -> null
                        }
                        strategy?.let { listener?.onStrategyChanged(strategy) }
                    }
                }
            })
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * animated is only passed on to the buttons' bindModel; the texts and the seek bar change at
     * once.
     */
    fun showViewState(viewState: CoefficientChangedViewState, animated: Boolean) {
        if (viewState == this.viewState) return
        this.viewState = viewState

        binding.confirmButton.bindModel(viewState.acceptButton, animated)
        binding.cancelButton.bindModel(viewState.refuseButton, animated)

        val minText: Int
        val maxText: Int
        val progress: Int

        // ONLY_INCREASED and ALL share the first message and differ only in the second; for
        // example, ALL gives the type_2 and type_3 texts and progress 2.
        when (viewState.strategy) {
            StrategyOfChangedCoefficient.NONE -> {
                minText = R.string.coefficient_changed_view_message_1_type_1
                maxText = R.string.coefficient_changed_view_message_2_type_1

                progress = 0
            }

            StrategyOfChangedCoefficient.ONLY_INCREASED -> {
                minText = R.string.coefficient_changed_view_message_1_type_2
                maxText = R.string.coefficient_changed_view_message_2_type_2

                progress = 1
            }

            StrategyOfChangedCoefficient.ALL -> {
                minText = R.string.coefficient_changed_view_message_1_type_2
                maxText = R.string.coefficient_changed_view_message_2_type_3

                progress = 2
            }
        }

        ViewUtils.setTextRes(binding.betMessageText, minText)
        ViewUtils.setTextRes(binding.betTitleText, maxText)

        binding.amountSeekBar.apply {
            // Enabling follows viewState.isEnabled, while the progress write is skipped when the
            // bar already sits at that step.
            ViewUtils.setEnabledState(this, viewState.isEnabled)
            if (this.progress != progress) this.progress = progress
        }
    }
}

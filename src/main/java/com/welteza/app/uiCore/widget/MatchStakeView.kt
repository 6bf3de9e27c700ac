/*
 * A custom FrameLayout that shows one stake as a name label above a value label, with a background
 * view and a progress bar. updateStake binds a StakeModel: it sets corner backgrounds from the
 * first/last position, text, enabled, selected and clickable state, and the change-direction
 * colours. It then measures widths and picks margins from the alignment flags, storing the result
 * in calculatedSizes. layoutChildren reads calculatedSizes later and applies widths, margins and
 * the progress bar offset, so updateStake must run first for the layout to match the current
 * model. Until then, layoutChildren applies width 0 and zero margins.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import bindings.WidgetMatchStakeBinding
import com.welteza.app.kz.R
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeModel
import com.welteza.app.model.applyStakeValueTextView
import com.welteza.app.model.getUiValue
import app.common.util.resolveColorStateList
import app.common.util.updateClickable
import app.common.util.updateEnabled
import app.common.util.updateHeight
import app.common.util.updateMarginStart
import app.common.util.updateSelected
import app.common.util.updateText
import app.common.util.updateVisibility
import app.common.util.updateWidth

class MatchStakeView : FrameLayout {

    /**
     * Colours are resolved on first use. Each may be null, in which case updateStake falls back to
     * the value view's current text colours.
     */
    private val upColor by lazy { context.resolveColorStateList(R.color.stake_value_text_up_color) }
    private val downColor by lazy { context.resolveColorStateList(R.color.stake_value_text_down_color) }
    private val defaultColor by lazy { context.resolveColorStateList(R.attr.stakeValueTextColor) }

    /**
     * Spacing dimensions are rounded up to even so that oneSpace / 2 in the margin tables is
     * exact, e.g. 5px becomes 6 and halves to 3. mediumSpace is not rounded and is only halved in
     * layoutChildren, where integer division truncates.
     */
    private val oneSpace: Int by lazy { resources.getDimensionPixelSize(R.dimen.oneSpace).roundUpToEven() }
    private val twoSpace: Int by lazy { resources.getDimensionPixelSize(R.dimen.twoSpace).roundUpToEven() }
    private val smallSpace: Int by lazy { resources.getDimensionPixelSize(R.dimen.smallSpace).roundUpToEven() }
    private val normalSpace: Int by lazy { resources.getDimensionPixelSize(R.dimen.normalSpace).roundUpToEven() }
    private val mediumSpace: Int by lazy { resources.getDimensionPixelSize(R.dimen.mediumSpace) }

    /**
     * Minimum width any measured stake can get, enforced in measureStakeWidth.
     */
    private val matchStakeWidth: Int by lazy { resources.getDimensionPixelSize(R.dimen.matchStakeWidth).roundUpToEven() }

    /**
     * Written at the end of updateStake and read by layoutChildren.
     */
    var calculatedSizes: CalculatedSizes = CalculatedSizes.Empty

    val binding: WidgetMatchStakeBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The layout must be inflated into this view before bind, which looks up the child views
        // inside it.
        View.inflate(context, R.layout.widget_match_stake, this)

        binding = WidgetMatchStakeBinding.bind(this)

        val matchNameHeight = context.resources.getDimensionPixelSize(R.dimen.matchStakeNameHeight)

        // Both value views get the same height, so the background stays the size of the value
        // label.
        binding.valueTextView.updateHeight(oneSpace + matchNameHeight)
        binding.valueBackgroundView.updateHeight(matchNameHeight + oneSpace)
    }

    /**
     * Applies the stored sizes, adding extraWidth to both the name and value widths. The progress
     * bar is centred over the value column: half the value width, minus half of mediumSpace, plus
     * the value start margin. Example: valueWidth 100, extraWidth 20, mediumSpace 24,
     * valueMarginStart 6 gives 60 - 12 + 6 = 54.
     */
    fun layoutChildren(extraWidth: Int) {
        when (calculatedSizes) {
            is CalculatedSizes.Empty -> {
                binding.progressBar.updateMarginStart(0)
                with(binding.nameTextView) {
                    updateWidth(0, this)
                    applyMargins(marginStart = 0, end = 0)
                }
                with(binding.valueTextView) {
                    updateWidth(0, this)
                    applyMargins(marginStart = 0, end = 0)
                }
                with(binding.valueBackgroundView) {
                    updateWidth(0, this)
                    applyMargins(marginStart = 0, end = 0)
                }
            }
            is CalculatedSizes.Normal -> {
                // An explicit cast is needed because Kotlin cannot smart-cast a mutable member
                // property.
                with(calculatedSizes as CalculatedSizes.Normal) {
                    val newValueWidth = valueWidth + extraWidth
                    val newValueStart = valueMarginStart
                    val newNameWidth = nameWidth + extraWidth

                    val progressMarginStart = (newValueWidth / 2) - (mediumSpace / 2)

                    binding.progressBar.updateMarginStart(progressMarginStart + newValueStart)

                    with(binding.nameTextView) {
                        updateWidth(newNameWidth, this)
                        applyMargins(end = nameMarginEnd, marginStart = nameMarginStart)
                    }
                    with(binding.valueTextView) {
                        updateWidth(newValueWidth, this)
                        applyMargins(end = valueMarginEnd, marginStart = valueMarginStart)
                    }
                    with(binding.valueBackgroundView) {
                        updateWidth(newValueWidth, this)
                        applyMargins(end = valueMarginEnd, marginStart = valueMarginStart)
                    }
                }
            }
        }
    }

    /**
     * isFirst and isLast choose the corner backgrounds and the outer spacing. aligned and
     * previousAligned choose which spacing table is used. groupStakeModels makes every cell in a
     * group share the widest name width.
     */
    fun updateStake(
        aligned: Boolean,
        previousAligned: Boolean,
        stakeModel: StakeModel,
        isLast: Boolean,
        isFirst: Boolean,
        changeDirection: ChangeDirection,
        groupStakeModels: List<StakeModel>,
    ) {
        with(binding) {
            when {
                isFirst && isLast -> {
                    nameTextView.setBackgroundResource(R.drawable.background_match_stake_name_tl_tr)
                    valueBackgroundView.setBackgroundResource(R.drawable.background_stake_value_bl_br)
                }
                isFirst -> {
                    nameTextView.setBackgroundResource(R.drawable.background_match_stake_name_tl)
                    valueBackgroundView.setBackgroundResource(R.drawable.background_stake_value_bl)
                }
                isLast -> {
                    nameTextView.setBackgroundResource(R.drawable.background_match_stake_name_tr)
                    valueBackgroundView.setBackgroundResource(R.drawable.background_stake_value_br)
                }
                else -> {
                    nameTextView.setBackgroundResource(R.drawable.background_match_stake_name)
                    valueBackgroundView.setBackgroundResource(R.drawable.background_stake_value)
                }
            }

            // While progress is shown, the value text becomes INVISIBLE rather than GONE, so it
            // keeps its space and the row does not shift.
            progressBar.visibility = when {
                stakeModel.progress -> View.VISIBLE
                else -> View.INVISIBLE
            }

            val title = stakeModel.stake.name.value
            nameTextView.updateText(title)
            nameTextView.updateEnabled(stakeModel.enabled)

            val stakeValue = stakeModel.stake.coefficient.getUiValue()
            valueTextView.updateText(stakeValue)
            valueTextView.updateEnabled(stakeModel.enabled)
            valueTextView.updateSelected(stakeModel.selected)
            valueTextView.visibility = when {
                stakeModel.progress -> View.INVISIBLE
                else -> View.VISIBLE
            }

            val isSelected = stakeModel.selected
            valueBackgroundView.updateSelected(isSelected)
            valueBackgroundView.updateClickable(stakeModel.clickable)

            // Colours the value text by direction of change, using the fallbacks described above
            // when a colour is null.
            changeDirection.applyStakeValueTextView(
                valueTextView,
                upColor ?: valueTextView.textColors,
                downColor ?: valueTextView.textColors,
                defaultColor ?: valueTextView.textColors
            )

            // Measure
            val groupLastNameWidth = groupStakeModels.maxOfOrNull {
                measureStakeWidth(nameTextView.paint, it.stake.name.value)
            }
            // maxOfOrNull is null only for an empty group, and then the stake's own name is
            // measured. Example: names measuring 90 and 130 give 130 for every cell in the group.
            val nameWidth = groupLastNameWidth ?: measureStakeWidth(nameTextView.paint, stakeModel.stake.name.value)

            val valueWidth: Int
            val nameMarginStart: Int
            val nameMarginEnd: Int
            val valueMarginStart: Int
            val valueMarginEnd: Int

            // Spacing depends on the alignment flags and on the first/last position
            when {
                // In every branch below, valueWidth plus the value margins equals nameWidth plus
                // the name margins, so the value column spans exactly the name column. Here, both
                // flags set puts normalSpace on all four sides.
                aligned && previousAligned -> {
                    valueWidth = nameWidth
                    nameMarginEnd = normalSpace
                    valueMarginEnd = normalSpace
                    nameMarginStart = normalSpace
                    valueMarginStart = normalSpace
                }
                // Outer edges get twoSpace. Names touch their neighbours, while each inner value
                // edge gives up oneSpace / 2 from its width. Example: a middle cell with nameWidth
                // 120 and oneSpace 4 gets a value of 116 with 2 on each side, leaving a gap of 4
                // between neighbouring values.
                !aligned && !previousAligned -> {
                    when {
                        isFirst && isLast -> {
                            valueWidth = nameWidth
                            nameMarginEnd = twoSpace
                            valueMarginEnd = twoSpace
                            nameMarginStart = twoSpace
                            valueMarginStart = twoSpace
                        }
                        isFirst -> {
                            valueWidth = nameWidth - oneSpace / 2
                            nameMarginEnd = 0
                            valueMarginEnd = oneSpace / 2
                            nameMarginStart = twoSpace
                            valueMarginStart = twoSpace
                        }
                        isLast -> {
                            valueWidth = nameWidth - oneSpace / 2
                            nameMarginEnd = twoSpace
                            valueMarginEnd = twoSpace
                            nameMarginStart = 0
                            valueMarginStart = oneSpace / 2
                        }
                        else -> {
                            valueWidth = nameWidth - oneSpace
                            nameMarginEnd = 0
                            valueMarginEnd = oneSpace / 2
                            nameMarginStart = 0
                            valueMarginStart = oneSpace / 2
                        }
                    }
                }
                // Only the last cell (or a single cell) gets spacing here, with normalSpace at the
                // end. The first and middle cells get no margins.
                !previousAligned && aligned -> {
                    when {
                        isFirst && isLast -> {
                            valueWidth = nameWidth
                            nameMarginEnd = normalSpace
                            valueMarginEnd = normalSpace
                            nameMarginStart = twoSpace
                            valueMarginStart = twoSpace
                        }
                        isLast -> {
                            nameMarginEnd = normalSpace
                            valueMarginEnd = normalSpace
                            nameMarginStart = 0
                            valueMarginStart = oneSpace / 2
                            valueWidth = nameWidth - oneSpace / 2

                        }
                        else -> {
                            valueWidth = nameWidth
                            nameMarginEnd = 0
                            valueMarginEnd = 0
                            nameMarginStart = 0
                            valueMarginStart = 0
                        }
                    }
                }
                else -> {
                    // Reached when aligned is false and previousAligned is true. This mirrors the
                    // branch above: only the first cell (or a single cell) gets spacing, with
                    // normalSpace at the start.
                    when {
                        isFirst && isLast -> {
                            valueWidth = nameWidth
                            nameMarginEnd = twoSpace
                            valueMarginEnd = twoSpace
                            nameMarginStart = normalSpace
                            valueMarginStart = normalSpace
                        }
                        isFirst -> {
                            nameMarginEnd = 0
                            valueMarginEnd = oneSpace / 2
                            nameMarginStart = normalSpace
                            valueMarginStart = normalSpace
                            valueWidth = nameWidth - oneSpace / 2

                        }
                        else -> {
                            valueWidth = nameWidth
                            nameMarginEnd = 0
                            valueMarginEnd = 0
                            nameMarginStart = 0
                            valueMarginStart = 0
                        }
                    }
                }
            }

            // Storing the sizes does not apply them; layoutChildren must be called afterwards.
            calculatedSizes =
                CalculatedSizes.Normal(
                    nameWidth = nameWidth,
                    valueWidth = valueWidth,
                    nameMarginEnd = nameMarginEnd,
                    valueMarginEnd = valueMarginEnd,
                    nameMarginStart = nameMarginStart,
                    valueMarginStart = valueMarginStart
                )
        }
    }

    /**
     * Text width plus smallSpace padding on both sides, truncated to Int, and never below
     * matchStakeWidth. Example: text 70.6 with smallSpace 8 gives 86, which a matchStakeWidth of
     * 100 raises to 100.
     */
    private fun measureStakeWidth(paint: TextPaint, text: String): Int {
        return (paint.measureText(text) + smallSpace * 2).toInt().let {
            if (it < matchStakeWidth) {
                matchStakeWidth
            } else {
                it
            }
        }
    }

    /**
     * Adds one to odd values, e.g. 7 becomes 8, and leaves even values unchanged.
     */
    private fun Int.roundUpToEven(): Int {
        return if (this % 2 != 0) {
            this + 1
        } else {
            this
        }
    }

    /**
     * Writes margins only when they differ, and reassigns layoutParams so the change takes effect.
     * Views whose params are not MarginLayoutParams are left untouched.
     */
    private fun View.applyMargins(end: Int, marginStart: Int) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            if (this.marginStart != marginStart || marginEnd != end) {
                marginEnd = end
                this.marginStart = marginStart
                layoutParams = this
            }
        }
    }

    /**
     * Empty means updateStake has not run yet. Normal holds the widths and margins measured in the
     * last updateStake call.
     */
    sealed class CalculatedSizes {
        object Empty : CalculatedSizes()
        data class Normal(
            val nameWidth: Int,
            val valueWidth: Int,
            val nameMarginEnd: Int,
            val valueMarginEnd: Int,
            val nameMarginStart: Int,
            val valueMarginStart: Int,
        ) : CalculatedSizes() {
            /**
             * Total horizontal space taken by the name, computed once at construction. Because
             * each spacing branch keeps the spans equal, this is also the value column's span
             * before extraWidth is added. Example: 120 + 0 + 6 = 126.
             */
            val nameSpan: Int = nameWidth + nameMarginEnd + nameMarginStart
        }
    }
}

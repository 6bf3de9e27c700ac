/*
 * Shows up to ten stake cells of one match in a horizontally scrolling row, and shares any free
 * row width among the stake names. The constructor inflates the layout, wraps each cell in a
 * StakeItem and hands them all to a StakesState. setStakes forwards to StakesState, which fills or
 * clears each item and then asks each cell to lay out its children with an extra width. Each
 * StakeItem keeps the model and listener that its click callbacks read at click time.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import app.binding.MatchStakesScrollBinding
import app.common.util.getScreenSize
import app.common.util.setEnabledState
import app.common.util.setGone
import app.common.util.setOnClickAction
import app.common.util.setSelectedState
import app.common.util.setTextValue
import app.common.util.setVisible
import app.drive.Stake
import app.ui.base3.StakeClickHandlers
import app.ui.callbacks2.CouponListener
import com.welteza.app.kz.R
import com.welteza.app.model.ChangeDirection
import com.welteza.app.model.StakeChanges
import com.welteza.app.model.StakeModel

class MatchStakesView : NestedScrollableHost {

    val binding: MatchStakesScrollBinding
    val stakesState: StakesState

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, R.layout.widget_match_stakes, this)

        // All ten cells are mandatory, so a layout with fewer cells fails at construction instead
        // of showing fewer stakes.
        val stake0View = findViewById<MatchStakeView>(R.id.stake_0_view) ?: missingView(R.id.stake_0_view)
        val stake1View = findViewById<MatchStakeView>(R.id.stake_1_view) ?: missingView(R.id.stake_1_view)
        val stake2View = findViewById<MatchStakeView>(R.id.stake_2_view) ?: missingView(R.id.stake_2_view)
        val stake3View = findViewById<MatchStakeView>(R.id.stake_3_view) ?: missingView(R.id.stake_3_view)
        val stake4View = findViewById<MatchStakeView>(R.id.stake_4_view) ?: missingView(R.id.stake_4_view)
        val stake5View = findViewById<MatchStakeView>(R.id.stake_5_view) ?: missingView(R.id.stake_5_view)
        val stake6View = findViewById<MatchStakeView>(R.id.stake_6_view) ?: missingView(R.id.stake_6_view)
        val stake7View = findViewById<MatchStakeView>(R.id.stake_7_view) ?: missingView(R.id.stake_7_view)
        val stake8View = findViewById<MatchStakeView>(R.id.stake_8_view) ?: missingView(R.id.stake_8_view)
        val stake9View = findViewById<MatchStakeView>(R.id.stake_9_view) ?: missingView(R.id.stake_9_view)
        // the content container is only required to be present
        findViewById<LinearLayout>(R.id.stakes_container_content) ?: missingView(R.id.stakes_container_content)
        val stakesContainerHorizontalScrollViewView = findViewById<HorizontalScrollView>(R.id.stakes_container_horizontal_scroll_view)
            ?: missingView(R.id.stakes_container_horizontal_scroll_view)

        binding = MatchStakesScrollBinding(
            this,
            stake0View,
            stake1View,
            stake2View,
            stake3View,
            stake4View,
            stake5View,
            stake6View,
            stake7View,
            stake8View,
            stake9View,
            stakesContainerHorizontalScrollViewView,
        )

        val stakeItems = listOf(
            StakeItem(binding.stake0View),
            StakeItem(binding.stake1View),
            StakeItem(binding.stake2View),
            StakeItem(binding.stake3View),
            StakeItem(binding.stake4View),
            StakeItem(binding.stake5View),
            StakeItem(binding.stake6View),
            StakeItem(binding.stake7View),
            StakeItem(binding.stake8View),
            StakeItem(binding.stake9View),
        )

        stakesState = StakesState(
            root = this,
            stakeItems = stakeItems,
        )
    }

    /**
     * Throws with the resource name of the id; the Nothing return type lets it sit on the right of
     * the elvis lookups above and keep each value non-null.
     */
    private fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    fun setStakes(stakeModels: List<StakeModel>, listener: CouponListener?, changes: StakeChanges?) {
        stakesState.setStakes(stakeModels, listener, changes)
    }

    val scrollView: HorizontalScrollView
        get() = binding.scrollView

    /**
     * Couples one cell with the model and listener currently shown in it; callbacks read these
     * fields when a click happens, so they act on whatever setStakes last assigned.
     */
    class StakeItem(val stakeView: MatchStakeView) {

        var stakeModel: StakeModel? = null
        var listener: CouponListener? = null

        /**
         * Click passes the current model to onStakeChanged and long click calls onCouponCleared;
         * both do nothing while the listener is null, and the click also does nothing while the
         * model is null.
         */
        val pressHandler: StakeClickHandlers = StakeClickHandlers(
            couponClickable = stakeView.binding.valueBackgroundView,
            onClick = {
                stakeModel?.let {
                    listener?.onStakeChanged(it)
                }
            },
            onLongClick = {
                listener?.onCouponCleared()
            },
        )

        init {
            // A second click action on the same background view, which passes the model's
            // couponItemState instead of the model itself.
            setOnClickAction(stakeView.binding.valueBackgroundView) {
                stakeModel?.let {
                    listener?.onCouponItemStateChanged(it.couponItemState)
                }
            }
        }

        /**
         * Resets the cell to a hidden, empty state: nulls model and listener so later clicks do
         * nothing, blanks and deselects the texts, disables the background, marks sizes Empty,
         * lays out with no extra width and turns fast bet off.
         */
        fun clear() {
            stakeModel = null
            listener = null

            stakeView.setVisible(false)
            stakeView.binding.apply {
                progressBar.setVisible(false)
                nameTextView.setTextValue(null)
                valueTextView.apply {
                    setTextValue(null)
                    setSelectedState(false)
                    setGone(false)
                }
                valueBackgroundView.setGone(false)
                valueBackgroundView.setEnabledState(false)
            }

            stakeView.calculatedSizes = MatchStakeView.CalculatedSizes.Empty
            stakeView.layoutChildren(0)

            pressHandler.setFastBetEnabled(false)
        }
    }

    class StakesState(
        val root: View,
        val stakeItems: List<StakeItem>,
    ) {

        /**
         * Fallback row width, read from the screen size on first use and then cached.
         */
        val screenWidth by lazy {
            root.context.getScreenSize().x
        }

        /**
         * Cell i shows model i, so models at index ten and above get no cell, and cells past the
         * model count are cleared; with four models, cells 0 to 3 are filled, cell 3 is the right
         * one and cells 4 to 9 are cleared.
         */
        fun setStakes(stakeModels: List<StakeModel>, listener: CouponListener?, changes: StakeChanges?) {
            // clear stakes if there are none
            if (stakeModels.isEmpty()) {
                stakeItems.forEach {
                    it.clear()
                }
                root.setVisible(false)
                return
            }
            // set stakes
            stakeItems.forEachIndexed { i, stakeItem ->
                val stakeModelNext = stakeModels.getOrNull(index = i + 1)
                val stakeModel = stakeModels.getOrNull(index = i)
                val stakeModelPrevious = stakeModels.getOrNull(index = i - 1)
                if (stakeModel == null) {
                    stakeItem.clear()
                    return@forEachIndexed
                }
                val isLeft = i == 0
                val isRight = i == (stakeModels.lastIndex)
                // isFirstFromType looks at the following model and isLastFromType at the preceding
                // one; each is true when that neighbour is absent or of another normalized kind,
                // so for kinds 1, 3, 2 the middle model gets isFirstFromType true and
                // isLastFromType false.
                val isFirstFromType = stakeModelNext == null || stakeModelNext.stake.normalizeKind != stakeModel.stake.normalizeKind
                val isLastFromType = stakeModelPrevious == null || stakeModelPrevious.stake.normalizeKind != stakeModel.stake.normalizeKind

                // setup stake
                val stakesGroup = stakeModels.filter {
                    it.stake.normalizeKind == stakeModel.stake.normalizeKind
                }
                stakeItem.apply {
                    this.stakeModel = stakeModel
                    this.listener = listener
                    stakeView.setVisible(true)
                    // With null changes or no entry for this apid, the cell is drawn with
                    // ChangeDirection.NOTHING.
                    val stakeChange = changes?.changes?.find { it.apid == stakeModel.stake.apid }?.changeDirection ?: ChangeDirection.NOTHING
                    stakeView.updateStake(isRight, isLeft, stakeModel, isFirstFromType, isLastFromType, stakeChange, stakesGroup)
                }
                stakeItem.pressHandler.apply {
                    // Fast bet is set on every pass, on only when the model allows it and is
                    // clickable, so a reused cell does not keep an earlier state.
                    val isFastBetEnabled = stakeModel.canFastBet && stakeModel.clickable
                    setFastBetEnabled(isFastBetEnabled)
                }
            }
            root.setVisible(true)

            // Only cells whose sizes came out Normal take part in width sharing and get a
            // layoutChildren call in the sharing branch below.
            val normalSizes = stakeItems.mapNotNull {
                val stakeViewSize = it.stakeView.calculatedSizes
                if (stakeViewSize is MatchStakeView.CalculatedSizes.Normal) {
                    stakeViewSize to it
                } else {
                    null
                }
            }

            if (normalSizes.isEmpty()) {
                stakeItems.forEach {
                    it.stakeView.layoutChildren(extraWidth = 0)
                }
                return
            }

            // root.width is 0 before the first layout pass, so the screen width is used as the row
            // width then.
            val maxWidth = root.width.takeIf { it != 0 } ?: screenWidth

            val sumSpanOfNames = normalSizes.sumOf {
                it.first.nameSpan
            }
            // Names are widened only when their spans leave free room; a full or overflowing row
            // lays every cell out with no extra width.
            if (sumSpanOfNames < maxWidth) {
                val remaindersNewWidths = run {
                    val remaindersNewWidths = normalSizes
                        .map {
                            it.first.nameWidth
                        }
                        .toIntArray()
                    // hand out the free width one pixel at a time to the narrowest name (the last one on ties)
                    var remainderToFinal = maxWidth - sumSpanOfNames
                    // Example: maxWidth 300, spans summing to 280 and name widths 50, 40, 40 leave
                    // 20 pixels, which go alternately to the two 40s and end at 50, 50, 50.
                    while (remainderToFinal > 0) {
                        val minVal = remaindersNewWidths.min()
                        val minIndex = remaindersNewWidths.indexOfLast { it == minVal }
                        remaindersNewWidths[minIndex] += 1
                        remainderToFinal -= 1
                    }
                    remaindersNewWidths
                }
                normalSizes.forEachIndexed { i, (sizes, item) ->
                    val newNameWidth = remaindersNewWidths[i]
                    // widthDiff is the number of pixels this name gained above, never below zero
                    // because widths only grow, so the example passes extras 0, 10 and 10.
                    val widthDiff = newNameWidth - sizes.nameWidth

                    item.stakeView.layoutChildren(extraWidth = widthDiff.coerceAtLeast(0))
                }
            } else {
                stakeItems.forEach {
                    it.stakeView.layoutChildren(extraWidth = 0)
                }
                return
            }
        }

        /**
         * normalizeKind is visible only inside StakesState and drives both the neighbour flags and
         * the grouping in setStakes.
         */
        companion object {
            // kinds "3" and "1" are grouped together
            private val Stake.normalizeKind
                get() = if (marketId == "3") "1" else marketId

        }
    }
}

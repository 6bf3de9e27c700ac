/*
 * Builds a three-slot (left, center, right) display model for a top match card from a
 * TopMatchUIModel. The companion factory checks the market groups in a fixed priority order and
 * uses only the first one present. For each slot it pairs a label, a stake and a change direction,
 * computed from the same group in the previous model when one is given. Missing stakes fall back
 * to the shared locked stake from Defaults. Each slot is first collected as a Triple and then
 * copied into the nested Data class.
 */
package com.welteza.app.model

import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import java.io.Serializable

/**
 * Implements Serializable so it can be passed where Java serialization is needed. The center slot
 * is always filled, and isCenterVisible alone decides whether it is shown.
 */
data class TopMatchBindModel(
    val leftData: Data,
    val rightData: Data,
    val centerData: Data,
    val isCenterVisible: Boolean
) : Serializable {

    companion object {
        /**
         * minify removes spaces from labels taken from stake names; it does not change resource
         * labels. When oldTopMatchUIModel is null, every change direction is computed with a null
         * old stake.
         */
        fun create(
            minify: Boolean,
            topMatchUIModel: TopMatchUIModel,
            oldTopMatchUIModel: TopMatchUIModel?
        ): TopMatchBindModel {

            // These four vals are declared without values, so Kotlin's definite-assignment check
            // requires every branch below to set all of them. A new branch that misses one will
            // not compile.
            val leftTriple: Triple<TextWrapper, StakeModel, ChangeDirection>
            val rightTriple: Triple<TextWrapper, StakeModel, ChangeDirection>
            val centerTriple: Triple<TextWrapper, StakeModel, ChangeDirection>
            val isCenterVisible: Boolean

            val lockedStake = Defaults.lockedStakeModel
            val nothingChangeDirection = ChangeDirection.NOTHING

            val mainMG = topMatchUIModel.mainMG
            val doubleChancesMG = topMatchUIModel.doubleChancesMG
            val handicapsMG = topMatchUIModel.handicapsMG
            val totalsMG = topMatchUIModel.totalsMG

            // The priority is main, then double chances, then handicaps, then totals. If several
            // groups are non-null, the later ones are ignored.
            if (mainMG != null) {
                // A null outcome shows the locked stake, but the change direction still receives
                // the nullable old and new stakes directly.
                leftTriple = Triple(
                    R.string.outcome_name_first.toTextWrapper(),
                    mainMG.outcome1 ?: lockedStake,
                    calculateChangeDirection2(
                        oldTopMatchUIModel?.mainMG?.outcome1?.stake,
                        mainMG.outcome1?.stake
                    )
                )
                rightTriple = Triple(
                    R.string.outcome_name_second.toTextWrapper(),
                    mainMG.outcome2 ?: lockedStake,
                    calculateChangeDirection2(
                        oldTopMatchUIModel?.mainMG?.outcome2?.stake,
                        mainMG.outcome2?.stake
                    )
                )

                // The draw slot is filled even when hasDraw is false, so hiding it depends only on
                // isCenterVisible.
                centerTriple = Triple(
                    R.string.outcome_name_draw.toTextWrapper(),
                    mainMG.outcomeX ?: lockedStake,
                    calculateChangeDirection2(
                        oldTopMatchUIModel?.mainMG?.outcomeX?.stake,
                        mainMG.outcomeX?.stake
                    )
                )
                isCenterVisible = mainMG.hasDraw
            } else if (doubleChancesMG != null) {
                // This local helper is repeated in each named-outcome branch. With minify set, a
                // name such as "1 X" becomes "1X".
                fun prepareTW(text: String): TextWrapper {
                    return if (minify) text.replace(" ", "").toTextWrapper() else text.toTextWrapper()
                }
                // Double-chance outcomes are read without safe calls, so they are non-null here.
                // Their labels come from the stake name text rather than string resources.
                leftTriple = Triple(
                    prepareTW(doubleChancesMG.outcome1X.stake.name.text),
                    doubleChancesMG.outcome1X,
                    calculateChangeDirection2(
                        oldTopMatchUIModel?.doubleChancesMG?.outcome1X?.stake,
                        doubleChancesMG.outcome1X.stake
                    )
                )
                rightTriple = Triple(
                    prepareTW(doubleChancesMG.outcomeX2.stake.name.text),
                    doubleChancesMG.outcomeX2,
                    calculateChangeDirection2(
                        oldTopMatchUIModel?.doubleChancesMG?.outcomeX2?.stake,
                        doubleChancesMG.outcomeX2.stake
                    )
                )
                centerTriple = Triple(
                    prepareTW(doubleChancesMG.outcome12.stake.name.text),
                    doubleChancesMG.outcome12,
                    calculateChangeDirection2(
                        oldTopMatchUIModel?.doubleChancesMG?.outcome12?.stake,
                        doubleChancesMG.outcome12.stake
                    )
                )
                // Double chances always have three outcomes, so the center slot is always shown.
                isCenterVisible = true
            } else if (handicapsMG != null) {
                fun prepareTW(text: String): TextWrapper {
                    return if (minify) text.replace(" ", "").toTextWrapper() else text.toTextWrapper()
                }
                leftTriple = Triple(
                    prepareTW(handicapsMG.outcome1.stake.name.text),
                    handicapsMG.outcome1,
                    calculateChangeDirection2(
                        oldTopMatchUIModel?.handicapsMG?.outcome1?.stake,
                        handicapsMG.outcome1.stake
                    )
                )
                rightTriple = Triple(
                    prepareTW(handicapsMG.outcome2.stake.name.text),
                    handicapsMG.outcome2,
                    calculateChangeDirection2(
                        oldTopMatchUIModel?.handicapsMG?.outcome2?.stake,
                        handicapsMG.outcome2.stake
                    )
                )
                // Handicaps have only two outcomes. The center gets a placeholder with empty text,
                // the locked stake and NOTHING, and it is hidden.
                centerTriple = Triple(
                    EmptyTextWrapper,
                    lockedStake,
                    nothingChangeDirection
                )
                isCenterVisible = false
            } else if (totalsMG != null) {
                fun prepareTW(text: String): TextWrapper {
                    return if (minify) text.replace(" ", "").toTextWrapper() else text.toTextWrapper()
                }
                leftTriple = Triple(
                    prepareTW(totalsMG.outcome1.stake.name.text),
                    totalsMG.outcome1,
                    calculateChangeDirection2(
                        oldTopMatchUIModel?.totalsMG?.outcome1?.stake,
                        totalsMG.outcome1.stake
                    )
                )
                rightTriple = Triple(
                    prepareTW(totalsMG.outcome2.stake.name.text),
                    totalsMG.outcome2,
                    calculateChangeDirection2(
                        oldTopMatchUIModel?.totalsMG?.outcome2?.stake,
                        totalsMG.outcome2.stake
                    )
                )
                // Same hidden placeholder as the handicap branch, because totals also have two
                // outcomes.
                centerTriple = Triple(
                    EmptyTextWrapper,
                    lockedStake,
                    nothingChangeDirection
                )
                isCenterVisible = false
            } else {
                // With no market group, all three slots show the locked stake with no change
                // direction. The labels still use the standard first, draw and second resources.
                leftTriple = Triple(
                    R.string.outcome_name_first.toTextWrapper(),
                    lockedStake,
                    nothingChangeDirection
                )
                rightTriple = Triple(
                    R.string.outcome_name_second.toTextWrapper(),
                    lockedStake,
                    nothingChangeDirection
                )
                centerTriple = Triple(
                    R.string.outcome_name_draw.toTextWrapper(),
                    lockedStake,
                    nothingChangeDirection
                )

                // Visibility falls back to the sport's hasDraw, so a draw column still appears for
                // sports that have draws.
                isCenterVisible = topMatchUIModel.match.sport.hasDraw
            }

            // The three Data objects unpack each Triple as label, stake, direction, in that order.
            val leftData = Data(
                nameTW = leftTriple.first,
                stakeModel = leftTriple.second,
                changeDirection = leftTriple.third
            )
            val rightData = Data(
                nameTW = rightTriple.first,
                stakeModel = rightTriple.second,
                changeDirection = rightTriple.third
            )
            val centerData = Data(
                nameTW = centerTriple.first,
                stakeModel = centerTriple.second,
                changeDirection = centerTriple.third
            )

            return TopMatchBindModel(
                leftData = leftData,
                rightData = rightData,
                centerData = centerData,
                isCenterVisible = isCenterVisible
            )
        }
    }

    /**
     * Holds one slot: its label, the stake shown (possibly the locked default) and the direction
     * the stake moved compared with the previous model.
     */
    data class Data(
        val nameTW: TextWrapper,
        val stakeModel: StakeModel,
        val changeDirection: ChangeDirection
    )
}

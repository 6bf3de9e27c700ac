package com.welteza.app.model

import androidx.annotation.StringRes

/**
 * Texts of a placed bet card: the amount staked and, when there is one, the sum to pay (or the
 * possible win) with its label; toPayLabelResId is 0 when nothing is to pay.
 */
data class PlacedBetUIBundle(
    val toPayVisible: Boolean,
    val toPayValueText: String,
    @StringRes val toPayLabelResId: Int,
    val amountValueText: String,
)

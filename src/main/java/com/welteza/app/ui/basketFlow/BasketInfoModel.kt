/*
 * Immutable snapshot of what BasketInfoComponent.bindModel draws; popupWindowItems are shown only
 * while enabledPopupWindow is true.
 */
package com.welteza.app.ui.basketFlow

import com.welteza.app.uiCore.listCore.FlexibleItem

data class BasketInfoModel(
    val coefficientText: String,
    val coefficientEnabled: Boolean,
    val titleText: String,
    val titleCommentText: String,
    val subtitleText: String,
    val subtitleTextColor: Int,
    val subtitleTextAlpha: Float,
    val enabledPopupWindow: Boolean,
    val popupWindowItems: List<FlexibleItem>
)

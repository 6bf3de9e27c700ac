/*
 * Adds to the bet controller state the basket header model and a flag saying whether the basket's
 * bottom content is shown.
 */
package com.welteza.app.ui.basketFlow

import android.content.Context
import com.welteza.app.ui.common.component.betController.BetControllerViewState

interface BasketViewState : BetControllerViewState {

    fun getBasketInfoModel(context: Context): BasketInfoModel

    fun visibleBottomContent(): Boolean
}

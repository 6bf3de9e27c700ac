/*
 * Adds a loading query on top of the shared input view-state contract.
 */
package com.welteza.app.ui.promotionsFlow

import com.welteza.app.uiCore.inputUI.InputUIViewStateSide

interface PromotionsViewState : InputUIViewStateSide {
    fun loading(): Boolean
}

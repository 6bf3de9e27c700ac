/*
 * Carries the input view states plus a mutable loading flag that makeLoading and stopLoading set
 * and loading() reports.
 */
package com.welteza.app.ui.promotionsFlow

import com.welteza.app.uiCore.inputUI.InputUIViewState

class PromotionsViewStateImpl(
    override val inputUIViewStates: List<InputUIViewState>,
) : PromotionsViewState {

    private var isLoading: Boolean = false

    override fun loading(): Boolean {
        return isLoading
    }

    fun makeLoading() {
        isLoading = true
    }

    fun stopLoading() {
        isLoading = false
    }

    /**
     * Looks up the promocode by PROMOCODE_INPUT_ID; a null from getText is returned as is.
     */
    fun promocode(): String? = getText(PromotionsInputIds.PROMOCODE_INPUT_ID)
}

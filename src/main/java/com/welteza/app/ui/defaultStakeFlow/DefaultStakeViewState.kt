/*
 * The state contract the dialog binds, made up of the amount widget's state.
 */
package com.welteza.app.ui.defaultStakeFlow

import com.welteza.app.uiCore.widget.amountViewController.AmountViewState

interface DefaultStakeViewState {
    var amountViewState: AmountViewState
}

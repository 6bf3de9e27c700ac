/*
 * A holder for the amount input's numeric id.
 */
package com.welteza.app.ui.defaultStakeFlow

object DefaultStakeInputIds {
    const val AMOUNT_INPUT_ID = 1
}

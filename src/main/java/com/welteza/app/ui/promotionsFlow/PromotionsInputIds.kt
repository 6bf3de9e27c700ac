/*
 * Holds the input id that PromotionsViewStateImpl passes to getText for the promocode.
 */
package com.welteza.app.ui.promotionsFlow

object PromotionsInputIds {
    const val PROMOCODE_INPUT_ID = 1
}

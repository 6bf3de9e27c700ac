package com.welteza.app.model

/**
 * What a tap on a stake leaves for the screen to do with the ordinar popup: hide it, show it for
 * the stake just added (with the analytics of that bet), or nothing.
 */
sealed class ProceedStakeResult {

    object Hide : ProceedStakeResult()

    object Nothing : ProceedStakeResult()

    class Show(item: OrdinarItem, val ordinarAnalyticsBundle: OrdinarAnalyticsBundle) : ProceedStakeResult() {
        val ordinarItem: OrdinarItem = item
    }
}

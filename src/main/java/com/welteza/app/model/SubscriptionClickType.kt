/*
 * Kinds of subscription click, each paired with a lowercase analyticsValue string.
 */
package com.welteza.app.model

enum class SubscriptionClickType(val analyticsValue: String) {
    FAVOURITES("favourites"),
    SUBSCRIPTION_ALL("subscription_all"),
    SUBSCRIPTION_MAIN("subscription_main"),
    SUBSCRIPTION_RESULT("subscription_result")
}

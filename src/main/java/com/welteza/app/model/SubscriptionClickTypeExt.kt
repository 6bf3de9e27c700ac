package com.welteza.app.model

/** The analytics name of a tap that follows a match with this kind of subscription. */
fun FavouriteMatchType.getSubscriptionClickType(): SubscriptionClickType = when (this) {
    FavouriteMatchType.FAVOURITE -> SubscriptionClickType.FAVOURITES
    FavouriteMatchType.FULL -> SubscriptionClickType.SUBSCRIPTION_ALL
    FavouriteMatchType.LITE -> SubscriptionClickType.SUBSCRIPTION_MAIN
}

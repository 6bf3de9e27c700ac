package com.welteza.app.model

/**
 * A screen that watches the favourites, and how often it wants them refreshed; the most demanding
 * registered observer sets the refresh policy. Each create call gives a new instance, so one
 * screen's observer is removed without touching another's.
 */
sealed class FavouritesObserver {
    class Rarely : FavouritesObserver()
    class SoSo : FavouritesObserver()
    class Often : FavouritesObserver()

    companion object {
        fun createRarely(): FavouritesObserver = Rarely()
        fun createSoSo(): FavouritesObserver = SoSo()
        fun createOften(): FavouritesObserver = Often()
    }
}

package com.welteza.app.remote.model

import com.welteza.app.model.MenuItem

fun APISettings.menuItemAllowed(menuItem: MenuItem): Boolean {
    // Only the favourites item can be hidden; every other item is always allowed.
    val isHide = when (menuItem.key) {
        "favourites" -> !isAvailableFavouritesFunctionality
        else -> false
    }
    return !isHide
}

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

/** The best express and EuroDrive items are shown only when their service has an address. */
fun InfoSettings.menuItemAllowed(menuItem: MenuItem): Boolean {
    return when (menuItem.key) {
        "dalvaza" -> dalvaZaSettings.apiUrl.isNotBlank()
        "euro_drive" -> euroDriveSettings.apiUrl.isNotBlank()
        else -> true
    }
}

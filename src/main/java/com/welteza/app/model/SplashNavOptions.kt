package com.welteza.app.model

import androidx.navigation.NavOptions
import com.welteza.app.kz.R

/**
 * Options for leaving the splash screen: the splash destination is popped, so back from the
 * opened screen does not return to it.
 */
val splashNavOptions: NavOptions = NavOptions.Builder()
    .setPopUpTo(R.id.splashFragment, true)
    .build()

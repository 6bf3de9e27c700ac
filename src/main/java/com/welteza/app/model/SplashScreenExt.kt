/*
 * Derives a file name from the splash screen's id, URL hash, timing, show limit and extension.
 */
package com.welteza.app.model

import adminapi.model.SplashScreen

fun SplashScreen.generateFileName(): String =
    "${id}_${url.hashCode()}_${startsAt}_${endsIn}_${maxShownCount}.${extension}"

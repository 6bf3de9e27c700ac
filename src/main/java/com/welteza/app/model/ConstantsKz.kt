package com.welteza.app.model

const val EURO_DRIVE_LOCATION = "KZ"

/**
 * Whether the splash screen shows its progress bar while the settings load.
 */
const val SPLASH_PROGRESS_VISIBLE = true

/**
 * Maximum email length, counted in characters.
 */
const val MAX_EMAIL_LENGTH = 50

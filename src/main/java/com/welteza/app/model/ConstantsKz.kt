package com.welteza.app.model

const val EURO_DRIVE_LOCATION = "KZ"

/**
 * Maximum email length, counted in characters.
 */
const val MAX_EMAIL_LENGTH = 50

/**
 * The splash shows its progress bar while the start-up work runs.
 */
const val SPLASH_PROGRESS_VISIBLE = true

/**
 * The splash background is dark, so the system bars get light icons over it.
 */
const val IS_DARK_SPLASH = true

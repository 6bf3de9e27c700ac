package com.welteza.app.model

const val EURO_DRIVE_LOCATION = "KZ"

/**
 * Maximum email length, counted in characters.
 */
const val MAX_EMAIL_LENGTH = 50

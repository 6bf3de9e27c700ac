package com.welteza.app.ui.euroDriveFlow.pageFragment.timer

/**
 * Each field holds preformatted text of at least two digits.
 */
class EuroDriveHeaderTimerViewState(
    val days: String,
    val hour: String,
    val minutes: String,
    val seconds: String
)

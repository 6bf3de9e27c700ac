/*
 * Holds the countdown and renders the close label: with countdown 3 it returns the close text
 * followed by " (3)", and with -1 only the close text.
 */
package com.welteza.app.ui.stakeFlow.error

import android.content.Context
import com.welteza.app.R
import com.welteza.app.util.getStringSafety

class ErrorViewStateImpl : ErrorViewState {
    // -1 means no countdown is running
    private var countdown: Int = -1

    override fun closeActionLabel(context: Context): String {
        val closeText = context.getStringSafety(R.string.close)
        return if (countdown != -1) {
            "$closeText ($countdown)"
        } else closeText
    }

    fun countdown(): Int = countdown

    fun newCountdown(countdown: Int) {
        this.countdown = countdown
    }
}

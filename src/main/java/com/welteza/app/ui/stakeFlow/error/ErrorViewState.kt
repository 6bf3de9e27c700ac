/*
 * Supplies the close button text, using a Context to read string resources.
 */
package com.welteza.app.ui.stakeFlow.error

import android.content.Context

interface ErrorViewState {
    fun closeActionLabel(context: Context): String
}

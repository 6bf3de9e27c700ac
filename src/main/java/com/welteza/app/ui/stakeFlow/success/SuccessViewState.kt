/*
 * Declares the texts the success dialog shows: three label/value rows and the close button label,
 * each resolved with a Context.
 */
package com.welteza.app.ui.stakeFlow.success

import android.content.Context

interface SuccessViewState {
    fun firstLine(context: Context): Pair<String, String>
    fun secondLine(context: Context): Pair<String, String>
    fun thirdLine(context: Context): Pair<String, String>
    fun closeActionLabel(context: Context): String
}

/*
 * The read-only data the update screen binds: loading flag, percent, version, date, size and the
 * what's-new section.
 */
package com.welteza.app.ui.updateFlow

import android.content.Context

interface UpdateViewState {
    fun isLoading(): Boolean
    fun progress(): Int

    fun versionValue(): String
    fun dateValue(): String
    fun sizeValue(context: Context?): String?

    fun whatsNewVisible(): Boolean
    fun whatsNewValue(): CharSequence?
}

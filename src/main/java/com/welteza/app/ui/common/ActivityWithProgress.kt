/*
 * Contract for a host that accepts an integer progress value.
 */
package com.welteza.app.ui.common

interface ActivityWithProgress {
    fun changeProgress(progress: Int)
}

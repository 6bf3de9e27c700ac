/*
 * Callback for a back press that returns a Boolean to its dispatcher.
 */
package com.welteza.app.ui.common.other

interface BackPressListener {
    fun onBackPressed(): Boolean
}

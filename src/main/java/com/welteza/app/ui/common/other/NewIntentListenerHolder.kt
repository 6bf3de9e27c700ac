/*
 * Registry contract for adding and removing NewIntentListener instances.
 */
package com.welteza.app.ui.common.other

interface NewIntentListenerHolder {
    fun addNewIntentListener(listener: NewIntentListener)
    fun removeNewIntentListener(listener: NewIntentListener)
}

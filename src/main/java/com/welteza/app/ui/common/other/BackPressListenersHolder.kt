/*
 * Registry contract for adding and removing BackPressListener instances.
 */
package com.welteza.app.ui.common.other

interface BackPressListenersHolder {
    fun addBackPressListener(listener: BackPressListener)
    fun removeBackPressListener(listener: BackPressListener)
}

/*
 * Callback for the GIF picker: one GIF chosen by its id, or none.
 */
package com.welteza.app.ui.fenriNorFlow.event

import com.welteza.app.uiCore.listCore.FlexibleCallback

interface GifEvents : FlexibleCallback {

    fun gifSelected(id: String)
    fun noGifSelected()

}

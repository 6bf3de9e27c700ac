/*
 * Callback for list items that report a tapped category to their host.
 */
package com.welteza.app.ui.welnoRix.other

import com.welteza.app.model.Category
import com.welteza.app.uiCore.listCore.FlexibleCallback

interface CategoryClick : FlexibleCallback {
    fun categoryClicked(category: Category)
}

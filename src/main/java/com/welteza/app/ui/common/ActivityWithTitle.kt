/*
 * Contract for a host whose title is set from a string resource.
 */
package com.welteza.app.ui.common

import androidx.annotation.StringRes

interface ActivityWithTitle {
    fun changeTitle(@StringRes resId: Int)
}

package com.welteza.app.uiCore

import android.view.View
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBindings

/**
 * Finds a binding's child views: the view with [id] among the root's descendants, or null, so the
 * caller can report which id was missing.
 */
object ViewLookup {

    @JvmStatic
    fun findChildView(@IdRes id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}

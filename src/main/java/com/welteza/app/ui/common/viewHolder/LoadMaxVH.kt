/*
 * Declares a holder for LoadMaxItem rows that adds no fields or overrides.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View

import com.welteza.app.ui.common.item.LoadMaxItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class LoadMaxVH(view: View) : FlexibleViewHolder<LoadMaxItem>(view)

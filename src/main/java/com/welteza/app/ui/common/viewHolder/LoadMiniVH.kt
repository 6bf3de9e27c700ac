/*
 * Declares a holder for LoadMiniItem rows that adds no fields or overrides.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View

import com.welteza.app.ui.common.item.LoadMiniItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class LoadMiniVH(view: View) : FlexibleViewHolder<LoadMiniItem>(view)

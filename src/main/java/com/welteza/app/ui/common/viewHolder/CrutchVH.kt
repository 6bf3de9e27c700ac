/*
 * Declares a holder for CrutchItem rows that adds no fields or overrides.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View

import com.welteza.app.ui.common.item.CrutchItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class CrutchVH(view: View) : FlexibleViewHolder<CrutchItem>(view)

/*
 * Declares a holder for NeedAuthItem rows that adds nothing to FlexibleViewHolder.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import com.welteza.app.ui.common.item.NeedAuthItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class NeedAuthVH(view: View) : FlexibleViewHolder<NeedAuthItem>(view)

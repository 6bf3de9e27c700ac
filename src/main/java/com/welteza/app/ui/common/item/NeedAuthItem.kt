/*
 * List row with no fields of its own that shows the need-auth layout through a NeedAuthVH holder
 * and keeps the base comparison methods.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.viewHolder.NeedAuthVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class NeedAuthItem : FlexibleItem() {
    override val layoutResId get(): Int = R.layout.item_need_auth
    override fun createViewHolder(view: View): FlexibleViewHolder<*> = NeedAuthVH(view)
}

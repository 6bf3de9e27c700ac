/*
 * Models a section header row whose name is a string resource, inflated from item_secret_header
 * and bound by SecretHeaderVH.
 */
package com.welteza.app.ui.secretFlow.item

import android.view.View
import androidx.annotation.StringRes
import com.welteza.app.R
import com.welteza.app.ui.secretFlow.viewHolder.SecretHeaderVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class SecretHeaderItem(
    @StringRes
    val nameResId: Int,
) : FlexibleItem() {

    override val layoutResId: Int = R.layout.item_secret_header

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = SecretHeaderVH(view)

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is SecretHeaderItem) return false

        // Identity and content both compare only nameResId, so two headers with the same name are
        // never treated as changed.
        return otherItem.nameResId == nameResId
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is SecretHeaderItem) return false

        return otherItem.nameResId == nameResId
    }
}

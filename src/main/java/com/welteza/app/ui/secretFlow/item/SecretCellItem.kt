/*
 * Models one label and value row of the secret screen, inflated from item_secret_cell and bound by
 * SecretCellVH. Its two comparison methods let the list decide which rows to keep and which to
 * rebind.
 */
package com.welteza.app.ui.secretFlow.item

import android.view.View
import androidx.annotation.StringRes
import com.welteza.app.R
import com.welteza.app.ui.secretFlow.viewHolder.SecretCellVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class SecretCellItem(
    @StringRes
    val labelResId: Int,
    val value: String?,
    @StringRes
    val valueResId: Int? = null,
    val canCopyToClipboard: Boolean,
) : FlexibleItem() {

    override val layoutResId: Int = R.layout.item_secret_cell

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = SecretCellVH(view)

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is SecretCellItem) return false

        // Identity is the label alone. An update that changes value from null to a string keeps
        // this as the same item, and isContentTheSame reports the change instead.
        return otherItem.labelResId == labelResId
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is SecretCellItem) return false

        return otherItem.labelResId == labelResId
                && otherItem.value == value
                && otherItem.valueResId == valueResId
                && otherItem.canCopyToClipboard == canCopyToClipboard
    }
}

/*
 * View holder for a stakes category row that shows the name, turns a chevron by the expanded flag
 * and hides the bottom divider while expanded. Each bind stores the category and callback in
 * fields that the click listener, set once in init, reads later.
 */
package com.welteza.app.ui.welnoRix.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.Category
import com.welteza.app.ui.welnoRix.item.StakesCategoryItem
import com.welteza.app.ui.welnoRix.other.CategoryClick
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindRotation
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.chevronAngle
import com.welteza.app.util.setDebounceOnClickListener

class StakesCategoryVH(view: View) : FlexibleViewHolder<StakesCategoryItem>(view) {
    private val categoryName: TextView = view.findViewById(R.id.stakes_category_name)
    private val expandedIcon: View = view.findViewById(R.id.stakes_expanded_icon)
    private val divider: View = view.findViewById(R.id.stakes_bottom_divider)

    private var category: Category? = null
    private var categoryClick: CategoryClick? = null

    init {
        itemView.setDebounceOnClickListener {
            // A click does nothing until a bind has stored a category and the callback implements
            // CategoryClick.
            val category = category ?: return@setDebounceOnClickListener
            val categoryClick = categoryClick ?: return@setDebounceOnClickListener

            categoryClick.categoryClicked(category)
        }
    }

    override fun onBindViewHolder(
        item: StakesCategoryItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A payload under the default key replaces the bound item, so a partial rebind shows the
        // newer state.
        val actualItem = payloads[getDefaultPayloadKey(StakesCategoryItem::class)] as? StakesCategoryItem ?: item
        // Animation only when the payload holds true under this key; a full bind with empty
        // payloads gets false.
        val withEffect = payloads["StakesCategoryItem_effect"] as? Boolean ?: false

        category = actualItem.category
        categoryClick = callback as? CategoryClick

        categoryName.bindText(actualItem.category.name)
        bindRotation(expandedIcon, chevronAngle(actualItem.expanded), withEffect)
        // INVISIBLE, not GONE, keeps the divider's space, so the row height does not change when
        // it toggles.
        divider.bindVisibility(if (actualItem.expanded) View.INVISIBLE else View.VISIBLE)
    }
}

/*
 * Item whose layout resource is chosen per instance and whose holder binds nothing. All TestItems
 * share one itemType, and by default they count as the same item.
 */
package com.welteza.app.uiCore.listCore

import android.view.View

class TestItem(private val layoutId: Int) : FlexibleItem() {

    companion object {
        fun create(id: Int): FlexibleItem = TestItem(id)

        /**
         * Builds count items that all use the same layout id.
         */
        fun createList(count: Int, id: Int): List<FlexibleItem> = List(count) { TestItem(id) }
    }

    override val layoutResId: Int
        get() = layoutId

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = TestVH(view)
}

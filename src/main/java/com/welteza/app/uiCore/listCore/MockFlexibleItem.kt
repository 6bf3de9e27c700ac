/*
 * Placeholder item that FlexibleAdapter uses when no current item has the requested view type.
 */
package com.welteza.app.uiCore.listCore

import android.view.View
import com.welteza.app.R

class MockFlexibleItem : FlexibleItem() {

    companion object {
        /**
         * One shared instance, returned by the adapter's fallback lookup.
         */
        val INSTANCE: FlexibleItem = MockFlexibleItem()
    }

    override val layoutResId: Int = R.layout.item_mock

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = MockVH(view)
}

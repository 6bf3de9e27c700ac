/*
 * Test selector that ignores the context and gives a fixed title and five generated items.
 */
package com.welteza.app.model

import android.content.Context
import app.match.list.ListSimpleItemDelegate
import app.ui.selector.SelectorBundle
import adapter.ListItem
import java.io.Serializable

object FakeSelectorBundle : SelectorBundle, Serializable {
    private val id = Int.MIN_VALUE

    override fun createTitle(context: Context?): String {
        return "Select (test)"
    }

    override fun createItems(context: Context?): List<ListItem> {
        val list = mutableListOf<ListItem>()
        repeat(5) {
            // Indices 0 to 4 become "Test item 1" to "Test item 5"; the third argument is true
            // only for index 3.
            list.add(ListSimpleItemDelegate(it, "Test item ${it.inc()}", it == 3, 0))
        }

        return list
    }
}

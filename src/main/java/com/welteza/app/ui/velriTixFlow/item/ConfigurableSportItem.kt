/*
 * Base list item for one sport plus filtered and isFirst flags, with one layout shared by all
 * subclasses. Diffing works on two levels: isTheSame matches by sport id alone, and
 * isContentTheSame also compares the sport, both flags and the concrete class.
 */
package com.welteza.app.ui.velriTixFlow.item

import com.welteza.app.R
import com.welteza.app.model.Sport
import com.welteza.app.uiCore.listCore.FlexibleItem

abstract class ConfigurableSportItem(
    val sport: Sport,
    val filtered: Boolean,
    val isFirst: Boolean
) : FlexibleItem() {

    override val layoutResId: Int
        get() = R.layout.item_configurable_sport

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is ConfigurableSportItem) return false

        // Only the id counts here, so a sport whose other fields changed but whose id is unchanged
        // is still the same item.
        return otherItem.sport.id == sport.id
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is ConfigurableSportItem) return false

        // The javaClass check makes a Mono and a Colored item for the same sport differ in content
        // while still being the same item.
        return otherItem.sport == sport && otherItem.filtered == filtered &&
                otherItem.isFirst == isFirst && otherItem.javaClass == javaClass
    }
}

/*
 * Builds one checkable list row for each match filter, with a label taken from the filter's string
 * resource.
 */
package com.welteza.app.ui.liveFlow.mapper

import android.content.Context
import com.welteza.app.model.MatchFilter
import com.welteza.app.ui.common.item.ListSimpleItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.util.getStringSafety

class MatchFilterContentMapperImpl(
    private val context: Context
) : MatchFilterContentMapper {

    override fun mapMatchFilterItems(
        items: Array<MatchFilter>,
        selected: MatchFilter
    ): List<FlexibleItem> {
        // Order follows the array. An empty array gives an empty list. A row is checked by
        // equality with selected, so none is checked if selected is absent, and every duplicate of
        // it is. data carries the filter itself back to click handling.
        return items.map { filter ->
            ListSimpleItem(
                label = context.getStringSafety(filter.labelResId),
                clickable = true,
                checked = filter == selected,
                data = filter
            )
        }
    }
}

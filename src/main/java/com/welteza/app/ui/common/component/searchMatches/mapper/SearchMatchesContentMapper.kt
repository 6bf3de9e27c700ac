package com.welteza.app.ui.common.component.searchMatches.mapper

import com.welteza.app.model.SearchMatchesBundle
import com.welteza.app.uiCore.listCore.FlexibleItem

/**
 * @see SearchMatchesContentMapperImpl
 * @see FlexibleItem
 */
interface SearchMatchesContentMapper {

    /**
     * @return *~[FlexibleItem]*
     */
    fun mapSearchMatches(searchMatchesBundle: SearchMatchesBundle): MutableList<FlexibleItem>

    /**
     * @return *~[FlexibleItem]*
     */
    fun mapLoading(cachedItems: List<FlexibleItem>): MutableList<FlexibleItem>

    /**
     * @return *~[FlexibleItem]*
     */
    fun mapError(throwable: Throwable): MutableList<FlexibleItem>
}

/*
 * Supplies the shared matches mapper with the placeholder rows shown while live matches load, in
 * compact, modern and classic layouts. The environment and error handler go straight to
 * AbstractMatchesContentMapper, which decides when these placeholders are used. Each list is built
 * when the mapper is created, and every row in it is flagged as live.
 */
package com.welteza.app.ui.liveFlow.mapper

import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.common.item.MatchClassicDividerLoadItem
import com.welteza.app.ui.common.item.MatchClassicLoadItem
import com.welteza.app.ui.common.item.MatchCompactLoadItem
import com.welteza.app.ui.common.item.MatchHeaderLoadItem
import com.welteza.app.ui.common.item.MatchModernLoadItem
import com.welteza.app.ui.common.mapper.AbstractMatchesContentMapper
import com.welteza.app.uiCore.listCore.FlexibleItem

/**
 * Each instance holds its own three placeholder lists. The compact and modern lists have four
 * items each: a header and three rows. The classic list has seven items: three rows between four
 * dividers.
 */
class LiveMatchesContentMapperImpl(
    olimpAppEnvironment: OlimpAppEnvironment,
    errorMessageHandler: ErrorMessageHandler,
) : AbstractMatchesContentMapper(
    olimpAppEnvironment = olimpAppEnvironment,
    errorMessageHandler = errorMessageHandler,
) {
    /**
     * Loading rows, built once per mapper and reused: one header plus three compact live rows.
     */
    private val cachedMatchLoadCompactItems: List<FlexibleItem> = listOf(
        MatchHeaderLoadItem(),
        MatchCompactLoadItem(isLive = true),
        MatchCompactLoadItem(isLive = true),
        MatchCompactLoadItem(isLive = true),
    )

    /**
     * Header followed by three modern live rows.
     */
    private val cachedMatchLoadModernItems: List<FlexibleItem> = listOf(
        MatchHeaderLoadItem(),
        MatchModernLoadItem(isLive = true),
        MatchModernLoadItem(isLive = true),
        MatchModernLoadItem(isLive = true),
    )

    /**
     * Dividers and rows alternate. Only the first divider has no top shadow, and only the last has
     * no bottom shadow.
     */
    private val cachedMatchLoadClassicItems: List<FlexibleItem> = listOf(
        MatchClassicDividerLoadItem(visibleTopShadow = false, visibleBottomShadow = true),
        MatchClassicLoadItem(isLive = true),
        MatchClassicDividerLoadItem(visibleTopShadow = true, visibleBottomShadow = true),
        MatchClassicLoadItem(isLive = true),
        MatchClassicDividerLoadItem(visibleTopShadow = true, visibleBottomShadow = true),
        MatchClassicLoadItem(isLive = true),
        MatchClassicDividerLoadItem(visibleTopShadow = true, visibleBottomShadow = false),
    )

    /**
     * Returns the same list instance on every call, so callers share these item objects.
     */
    override fun getCachedMatchLoadCompactItems(): List<FlexibleItem> = cachedMatchLoadCompactItems

    /**
     * Same shared instance on every call, like the compact list.
     */
    override fun getCachedMatchLoadModernItems(): List<FlexibleItem> = cachedMatchLoadModernItems

    /**
     * Same shared instance on every call. Its seven items keep the divider-row-divider order set
     * above.
     */
    override fun getCachedMatchLoadClassicItems(): List<FlexibleItem> = cachedMatchLoadClassicItems
}

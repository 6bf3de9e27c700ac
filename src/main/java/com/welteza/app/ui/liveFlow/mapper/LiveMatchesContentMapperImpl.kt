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

class LiveMatchesContentMapperImpl(
    olimpAppEnvironment: OlimpAppEnvironment,
    errorMessageHandler: ErrorMessageHandler,
) : AbstractMatchesContentMapper(
    olimpAppEnvironment = olimpAppEnvironment,
    errorMessageHandler = errorMessageHandler,
) {
    /**
     * Loading rows, built once per mapper and reused: one header plus three compact rows, each
     * drawing a divider after itself.
     */
    override val cachedMatchLoadCompactItems: List<FlexibleItem> = listOf(
        MatchHeaderLoadItem(),
        MatchCompactLoadItem(withPrematchDividerInAfter = true),
        MatchCompactLoadItem(withPrematchDividerInAfter = true),
        MatchCompactLoadItem(withPrematchDividerInAfter = true),
    )

    /**
     * Header followed by three modern rows, all without top padding.
     */
    override val cachedMatchLoadModernItems: List<FlexibleItem> = listOf(
        MatchHeaderLoadItem(),
        MatchModernLoadItem(withoutTopPadding = true),
        MatchModernLoadItem(withoutTopPadding = true),
        MatchModernLoadItem(withoutTopPadding = true),
    )

    /**
     * Dividers and rows alternate. Only the first divider keeps its top padding, and only the last
     * has no events divider after it.
     */
    override val cachedMatchLoadClassicItems: List<FlexibleItem> = listOf(
        MatchClassicDividerLoadItem(withoutTopPadding = false, withEventsDividerInAfter = true),
        MatchClassicLoadItem(withoutTopPadding = true),
        MatchClassicDividerLoadItem(withoutTopPadding = true, withEventsDividerInAfter = true),
        MatchClassicLoadItem(withoutTopPadding = true),
        MatchClassicDividerLoadItem(withoutTopPadding = true, withEventsDividerInAfter = true),
        MatchClassicLoadItem(withoutTopPadding = true),
        MatchClassicDividerLoadItem(withoutTopPadding = true, withEventsDividerInAfter = false),
    )
}

/*
 * Turns loaded match data into the tag chips and list items shown on a match tab, and also
 * supplies the loading and error versions of that tab. getContentState filters category tags to
 * the match's sport and to categories that are present, then lists categories for line and live
 * matches or result entries for finished ones. Each expanded category's stakes go through
 * buildStakeList. That method reads the remote market layout settings and chooses a single row, a
 * multi-stake row, a column grid, paired rows or plain rows, and recurses once per market id. The
 * class keeps no state between calls apart from its constructor dependencies and the shared
 * placeholder.
 */
package app.timeline

import android.app.Application
import app.common.util.toErrorState
import app.config.AppSettings
import app.contracts.LanguageStorage
import app.error.ErrorMessageMapper
import app.match.list.CrutchHorizontalItemDelegate
import app.match.list.ErrorItemDelegate
import app.match.list.ListSmallOffsetItemDelegate
import app.match.tab.TabItemsState
import app.stake.items.AllCategoriesTagItem
import app.stake.items.CategoryItem
import app.stake.items.CategoryTagItem
import app.stake.items.MatchLoadItem
import app.stake.items.MatchResultDividerItem
import app.stake.items.MatchResultHeaderItem
import app.stake.items.MatchResultItem
import app.stake.items.MatchTagsLoadingItem
import app.stake.items.MultipleStakeItem
import app.stake.items.SingleStakeItem
import app.stake.items.StakeColumnItem
import app.stake.items.StakeColumnLastItem
import app.stake.items.StakeDefaultItem
import app.stake.items.StakeDoubleType1Item
import app.stake.items.StakeDoubleType2HeaderItem
import app.stake.items.StakeDoubleType2Item
import app.stake.items.StakeDoubleType3HeaderItem
import app.stake.items.StakeDoubleType3Item
import adminapi.model.CategoriesInfo
import adminapi.model.CategoriesTags
import adminapi.model.CategoryTag
import app.drive.CategoryWithStakes
import app.drive.Match
import app.drive.Stake
import com.welteza.app.kz.R
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.CurrentMatchData
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.MatchType
import com.welteza.app.model.StakeModel
import com.welteza.app.model.UISpace
import com.welteza.app.model.getLanguageText
import com.welteza.app.model.preparation1
import com.welteza.app.model.preparation2
import com.welteza.app.model.preparation3
import com.welteza.app.model.navCmd.CleanNetworkInstancesNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.remote.model.MarketLayoutSettings
import com.work.api.exception.BrokenMatchException
import com.work.networkext.exceptions.BaseNetworkException
import actions.Action
import actions.ErrorDialogParams
import actions.actionGroup
import actions.navCmd
import adapter.ListItem
/**
 * Implements MatchScreenStateFactory. application supplies the small-screen flag, languageSettings
 * the language for category descriptions, errorMessageHandler the uuid for error items and the
 * generic error mapping, and remoteSettingsGetter the market layout settings read on each
 * buildStakeList call.
 */
class CouponStakesBuilder(
    private val application: Application,
    private val languageSettings: LanguageStorage,
    private val errorMessageHandler: ErrorMessageMapper,
    private val remoteSettingsGetter: AppSettings,
) : MatchScreenStateFactory {

    /**
     * One loading chip and three loading rows numbered 1 to 3, created once per builder instance.
     */
    internal val placeholderState = TabItemsState(
        tags = listOf(MatchTagsLoadingItem),
        items = listOf(MatchLoadItem(1), MatchLoadItem(2), MatchLoadItem(3)),
    )

    /**
     * Returns the same placeholder instance on every call, so callers must not expect a fresh
     * object.
     */
    override fun getLoadingState(): TabItemsState = placeholderState

    /**
     * The checks run in order, so a BrokenMatchException always gets its own item, even if it is
     * also a network exception. A BaseNetworkException goes to the not-found item only when its
     * code is 404. Every other throwable goes to the shared toErrorState helper.
     */
    override fun getErrorState(throwable: Throwable): TabItemsState {
        val errorState = when {
            throwable is BrokenMatchException -> toBrokenMatchErrorState(throwable)
            throwable is BaseNetworkException && throwable.code == 404 -> toNotFoundErrorState(throwable)
            else -> toErrorState(4100, throwable, false, errorMessageHandler)
        }
        // The error state has no tag chips and exactly one item, so nothing from a previous
        // content state stays on screen.
        return TabItemsState(
            tags = emptyList(),
            items = listOf(errorState)
        )
    }

    /**
     * The mapper is called only to get the uuid, which is appended to a link in the dialog. The
     * retry action group pairs a resource action with a command that clears network instances, so
     * pressing refresh does both.
     */
    private fun toBrokenMatchErrorState(throwable: BrokenMatchException): ErrorItemDelegate {
        val uuid = errorMessageHandler.map(throwable).uuid
        return ErrorItemDelegate(
            ErrorDialogParams(
                R.string.err_failed_to_load.toTextWrapper(),
                "https://errors.example/organizations/workspace/issues/?query=$uuid",
                R.string.err_network_message.toTextWrapper(),
                EmptyTextWrapper,
                R.string.refresh.toTextWrapper(),
                EmptyTextWrapper,
                EmptyTextWrapper,
                null,
                listOf(
                    Action.ResIdAction(4100),
                    navCmd(CleanNetworkInstancesNavCmd())
                ).actionGroup(),
                null,
                null,
                R.attr.lottieStopWatch,
                false,
                true,
                false,
                false,
            ),
            isCompact = false
        )
    }
    /**
     * Built like the broken-match item. Only the title string differs; the link, message, refresh
     * action and animation are the same.
     */
    private fun toNotFoundErrorState(throwable: BaseNetworkException): ErrorItemDelegate {
        val uuid = errorMessageHandler.map(throwable).uuid
        return ErrorItemDelegate(
            ErrorDialogParams(
                R.string.error_not_found_title.toTextWrapper(),
                "https://errors.example/organizations/workspace/issues/?query=$uuid",
                R.string.err_network_message.toTextWrapper(),
                EmptyTextWrapper,
                R.string.refresh.toTextWrapper(),
                EmptyTextWrapper,
                EmptyTextWrapper,
                null,
                listOf(
                    Action.ResIdAction(4100),
                    navCmd(CleanNetworkInstancesNavCmd())
                ).actionGroup(),
                null,
                null,
                R.attr.lottieStopWatch,
                false,
                true,
                false,
                false,
            ),
            isCompact = false
        )
    }

    /**
     * expandedCategories holds local category ids. Tag filtering and description lookup use server
     * ids. selectedCategoryTag may be null, or may be a tag that no longer applies; both cases
     * mean that no tag filter is applied.
     */
    override fun getContentState(
        data: CurrentMatchData.Success,
        coupon: CouponWrapper,
        categoriesTags: CategoriesTags,
        categoriesInfo: CategoriesInfo,
        expandedCategories: Set<Int>,
        selectedCategoryTag: CategoryTag?
    ): TabItemsState {
        // An empty tag list stays empty. Otherwise a tag is kept only if it belongs to the match's
        // sport and names at least one category that is present in the data. The result is used
        // only when more than one tag remains. Example: three tags, one for another sport and one
        // whose categories are all absent, leaves one tag, which becomes an empty list, so no
        // chips appear.
        val tags = categoriesTags.data.takeIf { it.isNotEmpty() }
            ?.filter { tag -> tag.sportId == data.match.preferableMatch.sport.id }
            ?.filter { tag ->
                tag.categoryIdList.any { categoryId ->
                    val category: CategoryWithStakes? =
                        data.categories.firstOrNull { it.category.serverId == categoryId }
                    // The lookup only tests whether a category exists; the CategoryWithStakes
                    // found is not used further.
                    category != null
                }
            }
            ?.distinct()
            ?.takeIf { it.size > 1 }
            ?: emptyList()

        // The stored selection is dropped when its tag did not survive the filtering above. A null
        // result is treated as "all categories" both when filtering and when marking the All chip.
        val corrSelectedCategoryTag = corrSelectedCategoryTag(selectedCategoryTag, tags)
        // The list items depend only on the preferred match's type. Line and live matches show
        // categories or a status message, and results matches show result entries.
        val stakeList = when (data.match.preferableMatch.type) {
            MatchType.LINE, MatchType.LIVE -> {
                // With no categories, the match status picks the message. Both SUSPENDED and
                // NORMAL (a running match with no open markets) show the suspended title.
                if (data.categories.isNotEmpty()) {
                    // CrutchHorizontalItemDelegate always comes first, before any category header.
                    buildList {
                        add(CrutchHorizontalItemDelegate)

                        // The name suggests sorting, but no sorting happens: the order of
                        // data.categories is kept. When the selected tag matches none of the
                        // loaded categories, the filter falls back to every category so the list
                        // is not empty. Example: the tag lists server ids 7 and 9 but the data has
                        // 1 and 2, so all categories are shown.
                        val sortedFilteredCategories = data.categories.let { categories ->
                            if (corrSelectedCategoryTag == null) {
                                categories
                            } else {
                                categories.filter { categoryWithStakes ->
                                    categoryWithStakes.category.serverId in corrSelectedCategoryTag.categoryIdList
                                }.takeIf { filteredList ->
                                    filteredList.isNotEmpty()
                                } ?: categories
                            }
                        }
                        sortedFilteredCategories.forEach { categoryWithStakes ->
                            val category = categoryWithStakes.category
                            // Expansion uses the local id, not serverId, so expandedCategories
                            // must hold the same kind of id as category.id.
                            val isExpanded = expandedCategories.contains(category.id)
                            // Finds the info entry by serverId and localizes its description in
                            // the current language. When no entry matches, null is passed to
                            // getLanguageText.
                            val categoryDescription = categoriesInfo.data.firstOrNull {
                                it.id == category.serverId
                            }?.description.getLanguageText(languageSettings.language)

                            add(CategoryItem(category, isExpanded, categoryDescription))
                            if (isExpanded) {
                                // Level 0 adds a leading offset, and the category id is passed as
                                // lineType. Category ids 1 and 101 therefore take the special
                                // grouping branch in buildStakeList.
                                buildStakeList(
                                    data.match.preferableMatch,
                                    categoryWithStakes.stakes,
                                    0,
                                    category.id,
                                    coupon
                                )
                                    .also(::addAll)
                            }
                        }
                    }
                } else {
                    // Every status maps to a single message item built by createMessageList. The
                    // only thing that varies is the title resource.
                    when (data.match.preferableMatch.status) {
                        MatchStatus.CLOSED -> createMessageList(R.string.match_status_closed_title)
                        MatchStatus.SUSPENDED -> createMessageList(R.string.match_status_suspended_title)
                        MatchStatus.TIMEOUT -> createMessageList(R.string.match_status_timeout_title)
                        MatchStatus.PLANNED -> createMessageList(R.string.match_status_planned_title)
                        MatchStatus.FINISHED -> createMessageList(R.string.match_status_finished_title)
                        MatchStatus.NORMAL -> createMessageList(R.string.match_status_suspended_title)
                    }
                }
            }

            // Results matches ignore categories and stakes; only data.matchResult entries are
            // used.
            MatchType.RESULTS -> {
                buildList {
                    val matchResult = data.matchResult
                    // Entries are split into winners and the rest, and each part keeps its
                    // original order.
                    val mainEntries = matchResult.entries.filter { it.isWinner }
                    val notEntries = matchResult.entries.filter { !it.isWinner }

                    // The winner block is a header, one row per entry and a divider with id 1. The
                    // whole block is skipped when there are no winners.
                    if (mainEntries.isNotEmpty()) {
                        add(
                            MatchResultHeaderItem(
                                R.string.match_results_block_is_main,
                                UISpace.NORMAL,
                            )
                        )
                        mainEntries.forEach {
                            add(MatchResultItem(it.text))
                        }
                        add(MatchResultDividerItem(1))
                    }
                    if (notEntries.isNotEmpty()) {
                        // The second header gets NORMAL spacing when it is the first block on
                        // screen and MEDIUM spacing when it follows the winner block.
                        val uiSpace = if (mainEntries.isEmpty()) UISpace.NORMAL else UISpace.MEDIUM
                        add(
                            MatchResultHeaderItem(
                                R.string.match_results_block_not_is_main,
                                uiSpace,
                            )
                        )
                        notEntries.forEach {
                            add(MatchResultItem(it.text))
                        }
                        // Divider id 2 closes the non-winner block, so the two dividers stay
                        // distinct.
                        add(MatchResultDividerItem(2))
                    }
                }
            }
        }

        // tags is either empty or holds two or more tags at this point, so the All chip appears
        // exactly when category chips do. It is selected when no tag survived as the selection.
        val sportTagListWrapped = if (tags.size > 1) {
            listOf(
                AllCategoriesTagItem(
                    sportId = data.match.preferableMatch.sport.id,
                    selected = (corrSelectedCategoryTag == null)
                )
            )
        } else {
            emptyList()
        }
        // A chip is marked selected by equality with the corrected selection. Because that is the
        // caller's original object, the result depends on how CategoryTag defines equality.
        val sportTagList = tags.map { tag ->
            CategoryTagItem(
                selected = corrSelectedCategoryTag == tag,
                categoryTag = tag
            )
        }
        // The category chips come first and the All chip is placed last.
        return TabItemsState(
            tags = sportTagList + sportTagListWrapped,
            items = stakeList
        )
    }

    /**
     * Matching is by name only. When a listed tag has the same name, the caller's own tag object
     * is returned, not the one from the list.
     */
    private fun corrSelectedCategoryTag(
        selectedCategoryTag: CategoryTag?,
        tags: List<CategoryTag>
    ): CategoryTag? {
        return if (selectedCategoryTag != null) {
            // Only the existence of a match matters here; corrUi is not returned.
            val corrUi = tags.firstOrNull { it.name == selectedCategoryTag.name }
            if (corrUi != null) selectedCategoryTag else null
        } else {
            null
        }
    }

    /**
     * Level 0 is the top call, and each recursion adds one. lineType is the category id at the
     * top, -1 in sub-calls from the special branch, and otherwise passed through unchanged. The
     * returns inside the buildList block exit buildStakeList itself. Those fallbacks discard
     * everything already added, including the leading offset, and return getStakeListItems output
     * instead.
     */
    fun buildStakeList(
        match: Match,
        stakes: List<Stake>,
        level: Int,
        lineType: Int,
        wrapper: CouponWrapper
    ): List<ListItem> = buildList {
        // An empty stake list yields no items at all, not even the leading or trailing offset.
        if (stakes.isEmpty()) return emptyList()
        if (level == 0) {
            // Only the top call gets a leading offset, so recursive sub-lists do not stack extra
            // spacing before each market.
            add(ListSmallOffsetItemDelegate)
        }
        // The settings are read on every call, so a change in the remote config takes effect the
        // next time the list is built.
        val settings: MarketLayoutSettings = remoteSettingsGetter.marketLayoutSettings

        // The set of distinct market ids decides the layout. Its size separates single-market from
        // multi-market lists, and its contents are checked against the settings lists.
        val marketIdSet = HashSet<String>()
        stakes.forEach { marketIdSet.add(it.marketId) }

        // For these two line types, stakes with market id "1" or "3" are pulled out first. The
        // remaining stakes are handled per market further down.
        if (lineType == 1 || lineType == 101) {
            val listS: MutableList<Stake> = ArrayList()
            val listType: MutableList<Stake> = ArrayList()
            stakes.forEach { stake ->
                if (stake.marketId == "1" || stake.marketId == "3") {
                    listS.add(stake)
                } else {
                    listType.add(stake)
                }
            }
            when {
                // A single pulled stake becomes one SingleStakeItem with the fixed key "1". If no
                // stakes were pulled, neither branch adds anything.
                listS.size == 1 -> {
                    // canFastBet is true only while the coupon has no items in progress. The same
                    // rule is used for every StakeModel built in this class.
                    val stakeListItem = StakeModel(
                        stake = listS[0],
                        match = match,
                        canFastBet = wrapper.progressItems.isEmpty(),
                        couponItemState = wrapper.createCouponItemState(listS[0], match)
                    )
                    add(SingleStakeItem("1", lineType, true, stakeListItem))
                    add(ListSmallOffsetItemDelegate)
                }

                // Two or more pulled stakes share one MultipleStakeItem row, again with key "1",
                // followed by an offset.
                listS.size > 1 -> {
                    val itemList = listS.map {
                        StakeModel(
                            stake = it,
                            match = match,
                            canFastBet = wrapper.progressItems.isEmpty(),
                            couponItemState = wrapper.createCouponItemState(it, match)
                        )
                    }
                    add(MultipleStakeItem(itemList, "1", lineType, true))
                    add(ListSmallOffsetItemDelegate)
                }
            }

            // Each remaining market is built separately with lineType -1, which stops the sub-call
            // from re-entering this branch. Each sub-list ends with its own trailing offset.
            if (listType.isNotEmpty()) {
                listType.groupBy { it.marketId }
                    .entries.map {
                        buildStakeList(match, it.value, level + 1, -1, wrapper)
                    }
                    .forEach(::addAll)
            }
        } else {
            // Lists of one or two stakes always use a single or multi-stake row. These checks come
            // before the settings, so the column and paired layouts are never used for them.
            if (stakes.size < 3) {
                if (stakes.size == 1) {
                    add(
                        SingleStakeItem(
                            stakes[0].marketId, lineType, false,
                            StakeModel(
                                match = match,
                                canFastBet = wrapper.progressItems.isEmpty(),
                                stake = stakes[0],
                                couponItemState = wrapper.createCouponItemState(stakes[0], match)
                            )
                        )
                    )
                } else {
                    val itemList = stakes.map {
                        StakeModel(
                            stake = it,
                            match = match,
                            canFastBet = wrapper.progressItems.isEmpty(),
                            couponItemState = wrapper.createCouponItemState(it, match)
                        )
                    }
                    // The first stake's market id keys the row, even when the two stakes come from
                    // different markets.
                    add(MultipleStakeItem(itemList, stakes[0].marketId, lineType, false))
                }
            } else {
                // Exactly three stakes from one market share a single row, before the column
                // settings are consulted.
                if (marketIdSet.size == 1 && stakes.size == 3) {
                    val itemList = stakes.map {
                        StakeModel(
                            stake = it,
                            match = match,
                            canFastBet = wrapper.progressItems.isEmpty(),
                            couponItemState = wrapper.createCouponItemState(it, match)
                        )
                    }
                    add(MultipleStakeItem(itemList, stakes[0].marketId, lineType, false))
                } else if (settings.column.containsAll(marketIdSet)) {
                    // Логика для столбцов

                    var additionalStake: Stake? = null
                    // Reaching this point means there are at least three stakes. Example: names
                    // "1:0", "0:1", "2:1" and "Other" put the first three in the grid and "Other"
                    // in a separate last row. If any earlier name lacks ':', or the last name has
                    // one, every stake stays in the grid.
                    val filteredStakes = if (stakes.size >= 2) {
                        // the last stake goes to a separate row when every other stake name contains ':' and it does not
                        val isForAdditionalStakes = stakes.filterIndexed { index, stake ->
                            index != stakes.lastIndex && !stake.name.value.contains(":")
                        }.isEmpty() && stakes.lastOrNull()?.let { !it.name.value.contains(":") } == true
                        if (isForAdditionalStakes) {
                            stakes.take(stakes.size - 1).also {
                                additionalStake = stakes.lastOrNull()
                            }
                        } else {
                            stakes
                        }
                    } else {
                        stakes
                    }

                    // The small-screen flag comes from a boolean resource, so it follows the
                    // device configuration.
                    val isSmallScreen = application?.let { app ->
                        app.resources.getBoolean(R.bool.isSmallScreen)
                    } ?: false
                    // The starting column count is 3 or 4. Each market's configured count in the
                    // range 1 to 6 can only lower it, because the smallest value wins. Example:
                    // default 4 with configured counts 2 and 5 gives 2, since 5 is above the
                    // default and is ignored.
                    var resultColCount = if (isSmallScreen) 3 else 4
                    marketIdSet.forEach {
                        val currentStakeColCount = settings.columnCountForMarketId[it]

                        if (currentStakeColCount != null && currentStakeColCount > 0 && currentStakeColCount <= 6) {
                            resultColCount = if (currentStakeColCount < resultColCount) {
                                currentStakeColCount
                            } else {
                                resultColCount
                            }
                        }
                    }
                    // Small screens are limited to three columns.
                    if (isSmallScreen) {
                        resultColCount =
                            if (resultColCount > 3) {
                                3
                            } else {
                                resultColCount
                            }
                    }
                    // Any count outside 1 to 6 is reset to the screen default.
                    resultColCount = if (resultColCount < 1 || resultColCount > 6) {
                        if (isSmallScreen) 3 else 4
                    } else {
                        resultColCount
                    }
                    // When there are fewer stakes than columns, the column count shrinks to the
                    // stake count, so a single row has no empty cells. At least two stakes remain
                    // here, so the count is never zero.
                    if (filteredStakes.size < resultColCount) {
                        resultColCount = filteredStakes.size
                    }

                    val splitMapList: MutableList<MutableList<Stake?>> = ArrayList()
                    // Ceiling division. Example: 7 stakes in 3 columns gives 3 rows.
                    val rowSize = if (filteredStakes.size % resultColCount == 0) {
                        filteredStakes.size / resultColCount
                    } else {
                        (filteredStakes.size / resultColCount) + 1
                    }
                    for (row in 0 until rowSize) {
                        val listItem: MutableList<Stake?> = ArrayList()
                        for (col in 0 until resultColCount) {
                            // Cells past the last stake are filled with null. In the 7-stake
                            // example the third row holds one stake and two null cells.
                            val stake = filteredStakes.getOrNull(resultColCount * row + col)
                            listItem.add(stake)
                        }
                        splitMapList.add(listItem)
                    }
                    // Corner rounding follows the cell's position in the grid. The bottom corners
                    // are left square when an additional stake row follows. In a one-row grid a
                    // lone cell rounds all four corners. In taller grids the first row rounds its
                    // top outer corners and the last row its bottom outer corners.
                    splitMapList.forEachIndexed { index, it ->
                        it.forEachIndexed { indexInRow, stake ->
                            val headerBackground = if (splitMapList.size == 1) {
                                if (it.size == 1) {
                                    if (additionalStake == null) {
                                        R.drawable.background_stake_value_tl_tr_bl_br
                                    } else {
                                        R.drawable.background_stake_value_tl_tr
                                    }
                                } else {
                                    if (additionalStake == null) {
                                        when (indexInRow) {
                                            0 -> R.drawable.background_stake_value_tl_bl
                                            it.lastIndex -> R.drawable.background_stake_value_tr_br
                                            else -> R.drawable.background_stake_value
                                        }
                                    } else {
                                        when (indexInRow) {
                                            0 -> R.drawable.background_stake_value_tl
                                            it.lastIndex -> R.drawable.background_stake_value_tr
                                            else -> R.drawable.background_stake_value
                                        }
                                    }
                                }
                            } else {
                                if (index == 0) {
                                    when (indexInRow) {
                                        0 -> R.drawable.background_stake_value_tl
                                        it.lastIndex -> R.drawable.background_stake_value_tr
                                        else -> R.drawable.background_stake_value
                                    }
                                } else if (index == (splitMapList.lastIndex)) {
                                    if (additionalStake == null) {
                                        when (indexInRow) {
                                            0 -> R.drawable.background_stake_value_bl
                                            it.lastIndex -> R.drawable.background_stake_value_br
                                            else -> R.drawable.background_stake_value
                                        }
                                    } else {
                                        R.drawable.background_stake_value
                                    }
                                } else {
                                    R.drawable.background_stake_value
                                }
                            }
                            // Padding cells get a null model but still produce a StakeColumnItem,
                            // so each row always has resultColCount cells.
                            val stakeItemListItem = stake?.let {
                                StakeModel(
                                    match = match,
                                    canFastBet = wrapper.progressItems.isEmpty(),
                                    stake = it,
                                    couponItemState = wrapper.createCouponItemState(it, match)
                                )
                            }
                            // Each cell gets its row index, the column count and its column index,
                            // so the view can lay it out in the grid.
                            val stakeColumnItem = StakeColumnItem(
                                stakeItemListItem,
                                index,
                                resultColCount,
                                indexInRow,
                                headerBackground
                            )
                            add(stakeColumnItem)
                        }
                    }

                    // The stake held back for the separate row is added after the grid as a
                    // StakeColumnLastItem. The grid's last row was left without bottom rounding
                    // for it.
                    additionalStake?.also { stake ->
                        StakeModel(
                            match = match,
                            canFastBet = wrapper.progressItems.isEmpty(),
                            stake = stake,
                            couponItemState = wrapper.createCouponItemState(stake, match)
                        ).also { stakeItemListItem ->
                            StakeColumnLastItem(stakeItemListItem).also(::add)
                        }
                    }
                } else if (settings.lineTwoRate.containsAll(marketIdSet)) {
                    // Логика для пары ставок
                    val mapGroup: MutableMap<String?, MutableList<Stake>> = mutableMapOf()
                    // Stakes are grouped by marketGroupId, and all stakes without one share the
                    // null key. mutableMapOf keeps insertion order, so the rows follow the order
                    // of the stakes.
                    stakes.forEach {
                        mapGroup.getOrPut(it.marketGroupId) {
                            mutableListOf()
                        }.add(it)
                    }

                    val mapGroupList = mapGroup.map { it.key to it.value }.filter { items ->
                        items.second.isNotEmpty()
                    }

                    // The two column keys come from the first two stakes of the last group that
                    // holds at least two stakes. Each later qualifying group overwrites the values
                    // from earlier ones.
                    var key1: String? = null
                    var key2: String? = null
                    mapGroupList.forEach {
                        if (it.second.size >= 2) {
                            key1 = it.second[0].name.preparation1
                            key2 = it.second[1].name.preparation1
                        }
                    }
                    // Blank keys count as missing.
                    val corrKey1 = if (key1 == null || key1.isNullOrBlank()) null else key1
                    val corrKey2 = if (key2 == null || key2.isNullOrBlank()) null else key2

                    // If either key is missing, the whole result becomes plain rows with their own
                    // trailing offset, and the leading offset added earlier is dropped.
                    if (corrKey1 == null || corrKey2 == null) {
                        return getStakeListItems(match, stakes, true, wrapper)
                    } else {
                        val finalKey1 = corrKey1
                        val finalKey2 = corrKey2
                        // Each group becomes one paired row. A side with no stake whose key
                        // matches is left null, so a group can show only one side.
                        mapGroupList.forEachIndexed { index, pair ->
                            val t1 = pair.second.firstOrNull {
                                it.name.preparation1 == finalKey1
                            }
                            val t2 = pair.second.firstOrNull {
                                it.name.preparation1 == finalKey2
                            }
                            val isLastItem = index == mapGroupList.lastIndex

                            // The left cell uses name backgrounds and the right cell uses value
                            // backgrounds. The first row rounds the top corners, the last row the
                            // bottom corners, and a single row rounds both.
                            val t1Background = if (mapGroupList.size == 1) {
                                R.drawable.background_stake_name_tl_bl

                            } else {
                                if (index == 0) R.drawable.background_stake_name_tl else if (isLastItem) R.drawable.background_stake_name_bl else R.drawable.background_stake_name
                            }
                            val t2Background = if (mapGroupList.size == 1) {
                                R.drawable.background_stake_value_tr_br
                            } else {
                                if (index == 0) R.drawable.background_stake_value_tr else if (isLastItem) R.drawable.background_stake_value_br else R.drawable.background_stake_value
                            }

                            // The row label comes from the left stake, or from the right stake
                            // when the left one is missing. It stays null when both are missing.
                            val str = t1?.name?.totalOrHandicapValue ?: t2?.name?.totalOrHandicapValue

                            val t1ViewItem = t1?.let {
                                StakeModel(
                                    match = match,
                                    canFastBet = wrapper.progressItems.isEmpty(),
                                    couponItemState = wrapper.createCouponItemState(it, match),
                                    stake = it
                                )
                            }
                            val t2ViewItem = t2?.let {
                                StakeModel(
                                    match = match,
                                    canFastBet = wrapper.progressItems.isEmpty(),
                                    couponItemState = wrapper.createCouponItemState(it, match),
                                    stake = it
                                )
                            }

                            val stakeDoubleType1Item = StakeDoubleType1Item(
                                str, t1ViewItem, t2ViewItem,
                                t1Background, t2Background
                            )

                            add(stakeDoubleType1Item)
                        }
                    }
                } else if (settings.isMatched(stakes)) {
                    // Логика для сопоставленных ставок
                    val filterMap =
                        stakes.groupBy { stake ->
                            stake.name.preparation2
                        }.map {
                            // Stakes are grouped by their preparation2 value, and each group
                            // becomes one row labelled with that key.
                            it.key to it.value
                        }.filter { map ->
                            map.second.isNotEmpty()
                        }
                    if (filterMap.isEmpty()) {
                        return getStakeListItems(match, stakes, true, wrapper)
                    } else {
                        // The two column keys come from the settings, not from the stakes. Each
                        // stake's preparation1 is compared to them ignoring case.
                        val matchedResult = settings.matchedResult(stakes)
                        val keyO1 = matchedResult.first
                        val keyO2 = matchedResult.second

                        // A header with both keys comes before the rows, which is why no row
                        // rounds its top corners.
                        StakeDoubleType2HeaderItem(
                            keyO1,
                            keyO2,
                        ).also(::add)

                        filterMap.forEachIndexed { index, pair ->
                            val t1 = pair.second.firstOrNull {
                                it.name.preparation1.equals(keyO1, ignoreCase = true)
                            }
                            val t2 = pair.second.firstOrNull {
                                it.name.preparation1.equals(keyO2, ignoreCase = true)
                            }

                            // Only the last row rounds its bottom corners: the name cell on the
                            // left and the value cell on the right.
                            val t1Background = if (index == filterMap.lastIndex) {
                                R.drawable.background_stake_name_bl
                            } else {
                                R.drawable.background_stake_name
                            }
                            val t2Background = if (index == filterMap.lastIndex) {
                                R.drawable.background_stake_value_br
                            } else {
                                R.drawable.background_stake_value
                            }

                            val t1ViewItem = t1?.let {
                                StakeModel(
                                    match = match,
                                    canFastBet = wrapper.progressItems.isEmpty(),
                                    stake = it,
                                    couponItemState = wrapper.createCouponItemState(it, match)
                                )
                            }
                            val t2ViewItem = t2?.let {
                                StakeModel(
                                    match = match,
                                    canFastBet = wrapper.progressItems.isEmpty(),
                                    stake = it,
                                    couponItemState = wrapper.createCouponItemState(it, match)
                                )
                            }
                            // The group key is used as the row's name.
                            val nameBc = pair.first

                            val stakeDoubleType2Item = StakeDoubleType2Item(
                                nameBc, t1ViewItem, t2ViewItem, t1Background, t2Background
                            )

                            add(stakeDoubleType2Item)
                        }
                    }
                } else if (marketIdSet.size > 1) {
                    // Логика для нескольких типов рынков
                    stakes.groupBy { it.marketId }
                        .entries.map {
                            // Each market is built separately at the next level with the same
                            // lineType. Each sub-list has one market, so it cannot come back to
                            // this branch. Each sub-list ends with its own offset, and the
                            // trailing offset below is added after them.
                            buildStakeList(match, it.value, level + 1, lineType, wrapper)
                        }
                        .forEach(::addAll)
                } else if (marketIdSet.size == 1 && settings.lineTwoRateWithoutNamesProvider.containsAll(marketIdSet)) {
                    // Логика для пары ставок без имен

                    val mapGroup: MutableMap<String?, MutableList<Stake>> = mutableMapOf()
                    // Stakes are grouped by marketGroupId as in the paired branch, and order is
                    // kept by the insertion-ordered map.
                    stakes.forEach {
                        mapGroup.getOrPut(it.marketGroupId) {
                            mutableListOf()
                        }.add(it)
                    }

                    val mapGroupList = mapGroup.map { it.key to it.value }.filter { toList ->
                        toList.second.isNotEmpty()
                    }
                    // This returns an empty list with no offsets when there are no groups.
                    if (mapGroupList.isEmpty()) {
                        return emptyList()
                    }

                    val keyO1Set = HashSet<String>()
                    val keyO2Set = HashSet<String>()

                    // The first and second stakes of every group each add their preparation3 value
                    // to a set, and blank values are skipped.
                    mapGroupList.forEach { items ->
                        val keyO1 = items.second.getOrNull(0)?.name?.preparation3 ?: ""
                        if (keyO1.isNotBlank()) {
                            keyO1Set.add(keyO1)
                        }
                        val keyO2 = items.second.getOrNull(1)?.name?.preparation3 ?: ""
                        if (keyO2.isNotBlank()) {
                            keyO2Set.add(keyO2)
                        }
                    }

                    // singleOrNull requires every group to agree on one value for each side.
                    // Example: first keys {"A"} and second keys {"B", "C"} make keyO2 null, so the
                    // plain-row fallback is used.
                    val keyO1 = keyO1Set.singleOrNull()
                    val keyO2 = keyO2Set.singleOrNull()

                    if (keyO1 == null || keyO2 == null) {
                        return getStakeListItems(match, stakes, true, wrapper)
                    } else {
                        // The header shows the two shared keys, and the rows below carry no names
                        // of their own.
                        StakeDoubleType3HeaderItem(
                            keyO1,
                            keyO2,
                        ).also(::add)
                        val finalKey1 = keyO1
                        val finalKey2 = keyO2
                        // Each group becomes one row with the stakes matching each key. Either
                        // side may be null.
                        mapGroupList.forEachIndexed { index, pair ->
                            val t1 = pair.second.firstOrNull {
                                it.name.preparation3 == finalKey1
                            }
                            val t2 = pair.second.firstOrNull {
                                it.name.preparation3 == finalKey2
                            }

                            val isLastItem = index == mapGroupList.lastIndex

                            // Both sides use value backgrounds, and only the last row rounds its
                            // bottom corners.
                            val t1Background = if (isLastItem) {
                                R.drawable.background_stake_value_bl
                            } else {
                                R.drawable.background_stake_value
                            }
                            val t2Background = if (isLastItem) {
                                R.drawable.background_stake_value_br
                            } else {
                                R.drawable.background_stake_value
                            }

                            val t1ViewItem = t1?.let {
                                StakeModel(
                                    match = match,
                                    canFastBet = wrapper.progressItems.isEmpty(),
                                    couponItemState = wrapper.createCouponItemState(it, match),
                                    stake = it
                                )
                            }
                            val t2ViewItem = t2?.let {
                                StakeModel(
                                    match = match,
                                    canFastBet = wrapper.progressItems.isEmpty(),
                                    couponItemState = wrapper.createCouponItemState(it, match),
                                    stake = it
                                )
                            }

                            val stakeDoubleType3Item = StakeDoubleType3Item(
                                t1ViewItem, t2ViewItem,
                                t1Background, t2Background
                            )

                            add(stakeDoubleType3Item)
                        }
                    }
                } else {
                    // Логика для прочих ставок
                    getStakeListItems(match, stakes, false, wrapper).also(::addAll)
                }
            }
        }

        // Every path that does not return early ends the list with this offset. The plain-row
        // branch relies on it because it calls getStakeListItems without its own offset.
        add(ListSmallOffsetItemDelegate)
    }

    /**
     * One StakeDefaultItem per stake, with rounding set by its position: a single stake rounds all
     * corners, the first row rounds the top and the last row the bottom. hasClose adds the
     * trailing offset that the early-return callers would otherwise lose.
     */
    private fun getStakeListItems(
        match: Match,
        stakes: List<Stake>,
        hasClose: Boolean,
        wrapper: CouponWrapper
    ): List<ListItem> = buildList {
        stakes.forEachIndexed { index, stake ->
            val background = if (stakes.size == 1) {
                R.drawable.background_stake_name_tl_bl
            } else {
                // The name cell is on the left, so it rounds its left corners.
                if (index == 0) R.drawable.background_stake_name_tl else if (index == (stakes.lastIndex)) R.drawable.background_stake_name_bl else R.drawable.background_stake_name
            }
            val backgroundOdd = if (stakes.size == 1) {
                R.drawable.background_stake_value_tr_br
            } else {
                // The value cell is on the right, so it rounds its right corners.
                if (index == 0) R.drawable.background_stake_value_tr else if (index == (stakes.lastIndex)) R.drawable.background_stake_value_br else R.drawable.background_stake_value
            }
            val stakeListItems = StakeDefaultItem(
                StakeModel(
                    match = match,
                    canFastBet = wrapper.progressItems.isEmpty(),
                    stake = stake,
                    couponItemState = wrapper.createCouponItemState(stake, match)
                ),
                background,
                backgroundOdd
            )
            add(stakeListItems)
        }
        if (hasClose) add(ListSmallOffsetItemDelegate)
    }

    companion object {

        /**
         * Returns one full-size status message with the given title and a shared body text. It has
         * no link and no button label, and its actions are null.
         */
        private fun createMessageList(tittle: Int): List<ListItem> {
            return listOf(
                ErrorItemDelegate(
                    ErrorDialogParams(
                        tittle.toTextWrapper(),
                        "",
                        R.string.match_status_any_message.toTextWrapper(),
                        EmptyTextWrapper,
                        EmptyTextWrapper,
                        EmptyTextWrapper,
                        EmptyTextWrapper,
                        null,
                        null,
                        null,
                        null,
                        R.attr.lottieStopWatch,
                        false,
                        false,
                        false,
                        false,
                    ),
                    isCompact = false
                )
            )
        }

    }
}

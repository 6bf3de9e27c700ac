/*
 * Builds the list rows for the match screen from loading, error, result and stake data. Errors and
 * stakes go through private helpers that can replace the whole list with an ErrorItem. Stakes are
 * listed only for a NORMAL match that has at least one category. Every other status gives a status
 * ErrorItem built by handleSuspendItems. Which categories are open comes from the
 * expandedCategories ids, and basket state decides whether each stake row is selected or enabled.
 */
package com.welteza.app.ui.welnoRix.mapper

import androidx.annotation.StringRes
import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.Basket
import com.welteza.app.model.CategoryWithStakes
import app.drive.Match
import com.welteza.app.model.MatchResults
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.containsStake
import com.welteza.app.model.stakeInProgress
import com.welteza.app.ui.common.item.ErrorItem
import com.welteza.app.ui.common.item.ListDividerItem
import com.welteza.app.ui.common.item.ListHeaderItem
import com.welteza.app.ui.common.item.ListNormalOffsetItem
import com.welteza.app.ui.common.item.ListSimpleItem
import com.welteza.app.ui.common.item.ListSimpleLoadItem
import com.welteza.app.ui.welnoRix.item.StakesCategoryItem
import com.welteza.app.ui.welnoRix.item.StakesStakeItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.widget.ErrorView
import com.welteza.app.util.createErrorItemForThrowable
import com.work.api_common.exceptions.OlimpNetworkException

class MatchContentMapperImpl(
    private val errorMessageHandler: ErrorMessageHandler,
) : MatchContentMapper {

    /**
     * Built once and returned by every mapLoading call, so all callers get the same list instance:
     * one offset row followed by five load placeholders.
     */
    private val loadItems: List<FlexibleItem> = listOf(
        ListNormalOffsetItem(),
        ListSimpleLoadItem(),
        ListSimpleLoadItem(),
        ListSimpleLoadItem(),
        ListSimpleLoadItem(),
        ListSimpleLoadItem(),
    )

    override fun mapLoading(): List<FlexibleItem> {
        return loadItems
    }

    override fun mapError(throwable: Throwable): List<FlexibleItem> {
        return createErrorItems(throwable)
    }

    /**
     * Splits entries into main and non-main blocks, keeping input order within each. A block
     * appears only when it has entries, as an offset, a header, one non-clickable row per entry
     * and a divider. For example, two main entries and no others give five rows, and an empty
     * input gives an empty list.
     */
    override fun mapResults(entries: List<MatchResults.Entry>): List<FlexibleItem> {
        val items = mutableListOf<FlexibleItem>()
        val mainEntries = entries.filter { it.isMain }
        val notMainEntries = entries.filter { it.isMain.not() }

        if (mainEntries.isNotEmpty()) {
            items.add(ListNormalOffsetItem())
            items.add(ListHeaderItem(R.string.match_results_block_is_main))
            mainEntries.forEach {
                items.add(ListSimpleItem(label = it.text, clickable = false, checked = false, data = null))
            }
            items.add(ListDividerItem())
        }

        if (notMainEntries.isNotEmpty()) {
            items.add(ListNormalOffsetItem())
            items.add(ListHeaderItem(R.string.match_results_block_not_is_main))
            notMainEntries.forEach {
                items.add(ListSimpleItem(label = it.text, clickable = false, checked = false, data = null))
            }
            items.add(ListDividerItem())
        }

        return items
    }

    override fun mapStakes(
        match: Match,
        categories: List<CategoryWithStakes>,
        basket: Basket,
        expandedCategories: Set<Int>
    ): List<FlexibleItem>{
        return createStakesItems(
            match = match,
            categories = categories,
            basket = basket,
            expandedCategories = expandedCategories
        )
    }

    /**
     * Uses the not-found animation with no button; createErrorItems also reuses this state for 404
     * errors.
     */
    override fun createMatchNotFoundErrorViewState(): ErrorView.State {
        return ErrorView.StateBuilder(lottieAttrRes = R.attr.lottieNotFound)
            .withButtonVisibility(false)
            .withTitleAndMessage(
                titleResId = R.string.empty_match_title,
                messageResId = R.string.empty_match_message
            )
            .create()
    }

    /**
     * A network exception whose code is 404 is shown as the match-not-found view. Any other
     * throwable, including other codes, goes to the shared createErrorItemForThrowable helper with
     * the error message handler.
     */
    private fun createErrorItems(throwable: Throwable): List<FlexibleItem> {
        return if (throwable is OlimpNetworkException && throwable.code == 404) {
            val errorViewState = createMatchNotFoundErrorViewState()

            ErrorItem(errorViewState).asList()
        } else {
            createErrorItemForThrowable(throwable, errorMessageHandler).asList()
        }
    }

    /**
     * Builds the stop-watch error view used for the non-playable match statuses. The message
     * defaults to match_status_any_message, so callers pass only a title.
     */
    private fun handleSuspendItems(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int = R.string.match_status_any_message
    ): List<FlexibleItem> {
        val errorViewState = ErrorView.StateBuilder(lottieAttrRes = R.attr.lottieStopWatch)
            .withTitleAndMessage(
                titleResId = titleResId,
                messageResId = messageResId
            )
            .withButtonVisibility(false)
            .create()

        return ErrorItem(errorViewState).asList()
    }

    private fun createStakesItems(
        match: Match,
        categories: List<CategoryWithStakes>,
        basket: Basket,
        expandedCategories: Set<Int>
    ): List<FlexibleItem> {
        // This when covers every MatchStatus, and any non-empty result replaces the stake list
        // entirely. A NORMAL match with no categories is shown as suspended rather than as an
        // empty list.
        val statusItems = when(match.status) {
            MatchStatus.FINISHED -> handleSuspendItems(
                titleResId = R.string.match_status_finished_title
            )
            MatchStatus.CLOSED -> handleSuspendItems(
                titleResId = R.string.match_status_closed_title
            )
            MatchStatus.SUSPENDED -> handleSuspendItems(
                titleResId = R.string.match_status_suspended_title
            )
            MatchStatus.TIMEOUT -> handleSuspendItems(
                titleResId = R.string.match_status_timeout_title
            )
            MatchStatus.PLANNED -> handleSuspendItems(
                titleResId = R.string.match_status_planned_title
            )
            MatchStatus.NORMAL -> if (categories.isEmpty()) {
                handleSuspendItems(
                    titleResId = R.string.match_status_suspended_title
                )
            } else {
                emptyList()
            }
        }

        if (statusItems.isNotEmpty()) {
            return statusItems
        }

        return mutableListOf<FlexibleItem>().apply {
            // Every category gets a header row carrying its expanded flag. Its stakes follow only
            // when the category id is in expandedCategories, so collapsing a category removes just
            // its own rows.
            categories.forEach { categoryWithStakes ->
                val categoryExpanded = expandedCategories.contains(categoryWithStakes.category.id)
                val stakesInCategoryCount = categoryWithStakes.stakes.size

                add(
                    StakesCategoryItem(
                        category = categoryWithStakes.category,
                        expanded = categoryExpanded
                    )
                )

                if (categoryExpanded) {
                    categoryWithStakes.stakes.forEachIndexed { index, stake ->
                        val maxStakeIndex = categoryWithStakes.stakes.lastIndex
                        // Picks the row shape by position so the group reads as one block: one
                        // stake gives SINGLE, two give TOP and BOTTOM, and three give TOP, CENTER
                        // and BOTTOM. The SINGLE check must come first because a lone stake is
                        // both first and last.
                        val background = if (stakesInCategoryCount == 1) {
                            StakesStakeItem.Background.SINGLE
                        } else if (index == 0) {
                            StakesStakeItem.Background.TOP
                        } else if (index == maxStakeIndex) {
                            StakesStakeItem.Background.BOTTOM
                        } else {
                            StakesStakeItem.Background.CENTER
                        }
                        // Both selected and enabled read the basket: a stake contained in the
                        // basket shows as checked, and a stake for which basket.stakeInProgress is
                        // true is disabled.
                        add(
                            StakesStakeItem(
                                match = match,
                                stake = stake,
                                selected = basket.containsStake(stake),
                                background = background,
                                enabled = basket.stakeInProgress(stake).not()
                            )
                        )
                    }
                }
            }
        }
    }
}

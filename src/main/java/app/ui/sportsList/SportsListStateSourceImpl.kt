package app.ui.sportsList

import app.common.util.toErrorState
import app.drive.Sport
import app.error.ErrorMessageMapper
import com.welteza.app.kz.R
import app.line.items.ChampionshipLineItem
import app.line.items.SportHeaderItem
import app.line.items.SportLineItem
import app.line.items.SportLoadHeaderItem
import app.line.items.SportLoadItem
import app.teltetix.LineContentState
import app.match.list.ErrorItemDelegate
import app.match.list.ListDividerItemDelegate
import com.welteza.app.model.LineChampionships
import com.welteza.app.model.ViewItems
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import actions.ErrorDialogParams
import com.welteza.app.uiCore.listCore.ScrollMode
class SportsListStateSourceImpl(
    private val errorMessageHandler: ErrorMessageMapper,
) : SportsListStateSource {

    /**
     * Built once and reused for every empty list: the default empty title and message with the
     * not-found animation and a divider.
     */
    private val emptyState = with(EmptyTextWrapper) {
        ErrorItemDelegate(
            errorViewState = ErrorDialogParams(
                R.string.empty_default_title.toTextWrapper(),
                "",
                R.string.empty_default_message.toTextWrapper(),
                this,
                this,
                this,
                this,
                null,
                null,
                null,
                null,
                R.attr.lottieNotFound,
                false,
                false,
                false,
                false,
            ),
            isCompact = true
        )
    }
    private val filterState = ListDividerItemDelegate(false, false, false, false)
    /**
     * A header plus four placeholder rows; the same instance is returned on every call.
     */
    private val loadingState = LineContentState(
        isLoading = false,
        contentViewItems = ViewItems(
            listOf(
                SportLoadHeaderItem(),
                SportLoadItem(),
                SportLoadItem(),
                SportLoadItem(),
                SportLoadItem(),
            )
        )
    )

    override fun loadingState(): LineContentState = loadingState

    /**
     * The list holds only this one item, shown with a divider, and its text comes from
     * errorMessageHandler.
     */
    override fun errorState(throwable: Throwable): LineContentState {
        val item = toErrorState(
            retryButtonTextResId = 4100,
            throwable = throwable,
            showRefreshMenuItem = true,
            errorMessageHandler = errorMessageHandler
        )
        return LineContentState(
            isLoading = false,
            contentViewItems = ViewItems(
                items = listOf(item)
            )
        )
    }

    override fun contentState(
        sports: List<Sport>,
        selectedSportId: Int?,
        championships: List<LineChampionships>
    ): LineContentState {
        // With no sports, the list shows the header, filter divider and empty item, and
        // championships are ignored.
        if (sports.isEmpty()) {
            return LineContentState(
                isLoading = false,
                contentViewItems = ViewItems(
                    listOf(SportHeaderItem, filterState, emptyState)
                )
            )
        }
        var sportIsLoading = false
        val items = buildList {
            add(SportHeaderItem)
            sports.forEach { sport ->
                val sportChampionships = championships.firstOrNull { it.sportId == sport.id }
                if (sportChampionships == null) {
                    add(SportLineItem(sport, false, false))
                } else {
                    if (selectedSportId != null && sport.id == selectedSportId && sportChampionships.isLoading) {
                        sportIsLoading = true
                    }
                    // The two flags are always opposite: the loading state and its negation.
                    add(SportLineItem(sport, sportChampionships.isLoading, !sportChampionships.isLoading))
                    if (!sportChampionships.isLoading) {
                        // Championship rows appear only once loading has finished; the last gets
                        // isLastChampionship, e.g. of three, index 2.
                        sportChampionships.championships.forEachIndexed { index, championshipModel ->
                            add(
                                ChampionshipLineItem(
                                    sport = sport,
                                    expanded = index == sportChampionships.championships.lastIndex,
                                    championship = championshipModel
                                )
                            )
                        }
                    }
                }
            }
        }
        // The predicate matches only the selected sport's row, and no row when selectedSportId is
        // null; scrolling goes to the top.
        return LineContentState(
            isLoading = sportIsLoading,
            contentViewItems = ViewItems(
                items = items,
                toPosition = { item ->
                    item is SportLineItem && selectedSportId != null && item.sport.id == selectedSportId
                },
                smoothScrollDirection = ScrollMode.TO_TOP
            )
        )
    }
}

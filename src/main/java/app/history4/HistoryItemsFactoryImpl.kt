/*
 * Turns bet-history data and screen states into adapter list items. The loading and empty lists
 * are built once per factory instance, while error lists go through toErrorState with the injected
 * ErrorMessageMapper. A fetched page is mapped to ordinary or multi-bet rows. buildItemsWithTitle
 * then either puts a header chosen by the history filter in front of those rows or replaces them
 * with a compact empty-state item. appendLoading copies a list and adds a small loader at its end.
 */
package app.history4

import app.common.util.toErrorState
import app.config.AppSettings
import app.drive.Bet
import com.welteza.app.model.BetResult
import app.drive.HistoryPage
import app.drive.HistoryPageRequest
import app.drive.extractEvents
import app.error.ErrorMessageMapper
import app.history.items.HeaderItem
import app.history.items.LoadingItem
import app.history.items.MultiBetItem
import app.history.items.OrdinarBetItem
import app.match.list.ErrorItemDelegate
import app.match.list.LoadMiniItemDelegate
import app.match.list.NeedAuthItem
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import actions.Action
import actions.ErrorDialogParams
import adapter.AnyBaseItem
import adapter.ListItem
class HistoryItemsFactoryImpl(
    private val errorMessageHandler: ErrorMessageMapper,
    private val remoteSettingsGetter: AppSettings,
) : HistoryItemsFactory {

    /**
     * Two identical placeholders, created once; every loadingItems call returns this same list
     * instance.
     */
    private val loadingList = listOf(
        LoadingItem,
        LoadingItem,
    )

    /**
     * Holds the same single NeedAuthItem that the email settings source shows for a missing user.
     */
    private val emptyList = listOf(NeedAuthItem)

    override fun loadingItems(): List<ListItem> = loadingList

    /**
     * Wraps the single item built by toErrorState in a one-element list, with the refresh menu
     * item requested.
     */
    override fun errorItems(throwable: Throwable): List<ListItem> {
        return listOf(
            toErrorState(
                retryButtonTextResId = 4100,
                throwable = throwable,
                showRefreshMenuItem = true,
                errorMessageHandler = errorMessageHandler,
            )
        )
    }

    override fun emptyItems(): List<ListItem> = emptyList

    /**
     * Keeps the page order and produces exactly one row per page item.
     */
    override fun toHistoryItems(page: HistoryPage): ArrayList<AnyBaseItem> {
        return page.items
            .map { item ->
                when (val placedBet = item.placedBet) {
                    is Bet.Ordinar2 -> {
                        // The QR action is enabled only when the current value of betsHistoryFlow
                        // lists this bet's match id. That value is read at mapping time, so a
                        // later settings change has no effect until the page is mapped again.
                        OrdinarBetItem(
                            item = item,
                            placedBet = placedBet,
                            qrCodeActionEnabled = remoteSettingsGetter.betsHistoryFlow
                                .value.qrCodeAvailableForMatchIds.contains(placedBet.event.match.id)
                        )
                    }
                    is Bet.System,
                    is Bet.Express2                             -> {
                        // needPayEarly is true only for a real match with at least one event still
                        // NOT_CALCULATED. For example, one settled event plus one NOT_CALCULATED
                        // event gives true, while all events settled gives false.
                        MultiBetItem(
                            item = item,
                            needPayEarly = item.isRealMatch && placedBet.extractEvents().any {
                                it.betResult == BetResult.NOT_CALCULATED
                            }
                        )
                    }
                }
            } as ArrayList<AnyBaseItem>
    }

    override fun buildItemsWithTitle(
        historyType: HistoryPageRequest,
        existingHistories: ArrayList<AnyBaseItem>
    ): List<ListItem> {
        // An empty history replaces the header with an empty-state item, so a header is never
        // shown without bets.
        return if (existingHistories.isEmpty()) {
            // Only ALL has its own texts; WON, LOST and UNPLAYED share one title and message pair.
            val (title, message) = when (historyType) {
                HistoryPageRequest.ALL            -> {
                    R.string.empty_history_title_type_all to R.string.empty_history_message_type_all
                }
                HistoryPageRequest.WON,
                HistoryPageRequest.LOST,
                HistoryPageRequest.UNPLAYED -> {
                    R.string.empty_history_title_type_others to R.string.empty_history_message_type_others
                }
            }
            // The arguments are positional. The title and message are the only text wrappers set;
            // the others are EmptyTextWrapper, and the lottieNotFound attribute supplies the
            // animation.
            ErrorDialogParams(
                title.toTextWrapper(),
                "",
                message.toTextWrapper(),
                EmptyTextWrapper,
                EmptyTextWrapper,
                EmptyTextWrapper,
                EmptyTextWrapper,
                null,
                Action.Code(4100),
                null,
                null,
                R.attr.lottieNotFound,
                false,
                false,
                false,
                false,
            ).let { errorDialogParams ->
                ErrorItemDelegate(
                    errorViewState = errorDialogParams,
                    isCompact = true
                )
            }.let(::listOf)
        } else {
            // Capacity is the history size plus one for the header. For example, 20 bets give a
            // 21-slot list with the header at index 0.
            ArrayList<ListItem>(existingHistories.size + 1)
                .apply {
                    HeaderItem(
                        when (historyType) {
                            HistoryPageRequest.ALL            -> R.string.history_all_bets
                            HistoryPageRequest.WON            -> R.string.history_won_title
                            HistoryPageRequest.LOST           -> R.string.history_lost_title
                            HistoryPageRequest.UNPLAYED -> R.string.history_unplayed_title
                        }.toTextWrapper()
                    ).also {
                        add(it)
                    }
                    // The bets follow the header in the order toHistoryItems produced them.
                    addAll(existingHistories)
                }
        }
    }

    /**
     * The list is copied first, so the caller's list stays unchanged and only the returned list
     * holds the loader. Calling this twice on the same input never yields two loaders.
     */
    override fun appendLoading(items: ArrayList<ListItem>): ArrayList<ListItem> {
        return ArrayList<ListItem>(items)
            .apply {
                add(LoadMiniItemDelegate)
            }
    }

}

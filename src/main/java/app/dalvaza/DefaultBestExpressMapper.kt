package app.dalvaza

import app.dalvaza.adapter.BestExpressLeaderItem
import app.dalvaza.adapter.LoadingItem
import app.common.util.toErrorState
import app.error.ErrorMessageMapper
import app.match.list.ErrorItemDelegate
import com.welteza.app.kz.R
import com.welteza.app.model.BestExpressLeader
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import actions.ErrorDialogParams
import adapter.ListItem
class DefaultBestExpressMapper(
    private val errorMessageHandler: ErrorMessageMapper,
) : BestExpressMapper {

    override val items = ArrayList<ListItem>()

    /**
     * Ten loading placeholders. The flag is true for indices 0 to 8 and false for index 9,
     * matching leader items, where only the last is false.
     */
    init {
        repeat(10) {
            items.add(LoadingItem(it != 9))
        }
    }

    override fun mapLeaders(leaders: List<BestExpressLeader>): List<ListItem> {
        // An empty result becomes a single not-found state item, never an empty list.
        return if (leaders.isEmpty()) {
            buildEmptyState()
        } else {
            // For three leaders the flags are true, true, false.
            leaders.mapIndexedTo(ArrayList<ListItem>()) { index, leader ->
                BestExpressLeaderItem(leader, index != leaders.lastIndex)
            }
        }
    }

    override fun mapError(throwable: Throwable): List<ListItem> {
        // A failure always maps to exactly one error item.
        return listOf(
            toErrorState(4100, throwable, true, errorMessageHandler)
        )
    }

    private fun buildEmptyState(): List<ListItem> {
        // The arguments are positional, so their order must match the ErrorDialogParams
        // constructor.
        val errorParams = ErrorDialogParams(
            R.string.best_express_empty_title.toTextWrapper(),
            "",
            R.string.best_express_empty_message.toTextWrapper(),
            EmptyTextWrapper,
            EmptyTextWrapper,
            EmptyTextWrapper,
            EmptyTextWrapper,
            null,
            null,
            null,
            null,
            R.attr.lottieNotFound,
            false,
            false,
            false,
            false,
        )

        return listOf(ErrorItemDelegate(errorParams, true))
    }
}

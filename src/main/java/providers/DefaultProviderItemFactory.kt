/*
 * Turns match and video-entry pairs into list rows: a provider filter header, per-sport headers
 * and one LiveVideoItem per match, plus fixed lists for the placeholder, empty and error states.
 * buildItems drives the flow, passing the unfiltered data to the header builder so every provider
 * chip stays visible after one is selected, then appending only the filtered matches. The empty
 * and placeholder lists are built once and the same instances are returned on each call.
 */
package providers

import adapter.ListItem
import com.welteza.app.kz.R
import com.welteza.app.model.UISpace
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.FilterChip
import actions.ErrorDialogParams
import app.error.ErrorMessageMapper
import items.LiveVideoItem
import app.main.items.FilterChipsItem
import items.ProviderFilterItem
import app.main.items.FiltersTitleItem
import app.match.list.CrutchHorizontalItemDelegate
import app.match.list.CrutchPointItemDelegate
import app.match.list.ErrorItemDelegate
import app.match.list.LoadMaxItemDelegate
import app.match.list.SportHeaderItem
import app.common.util.toErrorState
import video.MatchVideoEntry
import video.VideoProvider
import app.drive.Match

class DefaultProviderItemFactory(
    private val errorMessageHandler: ErrorMessageMapper,
) : ProviderItemFactory {
    /**
     * Orders provider chips by ascending id, so chip order does not depend on the order the data
     * arrives in.
     */
    private class ProviderOrderComparator : Comparator<VideoProvider> {
        override fun compare(p0: VideoProvider, p1: VideoProvider): Int =
            compareValues(p0.id, p1.id)
    }

    /**
     * Single empty-state row with the default title and message and the not-found Lottie
     * attribute; buildItems returns it when it gets no data.
     */
    private val emptyStateItems = listOf(
        ErrorItemDelegate(
            ErrorDialogParams(
                R.string.empty_default_title.toTextWrapper(),
                "",
                R.string.empty_default_message.toTextWrapper(),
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
            ),
            true,
        )
    )
    private val placeholderItems = listOf(LoadMaxItemDelegate)

    override fun getDefaultItems(): List<ListItem> = placeholderItems

    /**
     * Wraps the throwable into one error-state row, with its message resolved through the injected
     * mapper.
     */
    override fun errorItems(throwable: Throwable): List<ListItem> {
        val state = toErrorState(4100, throwable, true, errorMessageHandler)
        return listOf(state)
    }

    override fun buildItems(
        data: List<Pair<Match, MatchVideoEntry>>,
        selectedProvider: VideoProvider?,
        autoChooseMatchIds: Set<Long>,
    ): List<ListItem> {
        if (data.isEmpty()) {
            return emptyStateItems
        }

        // Matching is by provider id, so a different instance with the same id still passes the
        // filter.
        val filteredData = if (selectedProvider != null) {
            data.filter { it.second.provider.id == selectedProvider.id }
        } else {
            data
        }

        val resultItems = mutableListOf<ListItem>()
        // Header uses the full data, not filteredData; a selection that matches nothing therefore
        // returns only this header.
        setupProvidersHeaderIfShould(resultItems, data, selectedProvider)

        if (filteredData.isEmpty()) return resultItems

        setupHorizontalContainerIfNeeded(resultItems)

        // Holds the sport ids that already have a header, so a header is added only at the first
        // occurrence of each sport; with sports A, B, A the second A match gets no new header.
        val itemSportIds = hashSetOf<Int>()
        filteredData.forEachIndexed { index, (match, entry) ->
            val sport = match.sport
            val isNewItemSport = sport.id !in itemSportIds
            if (isNewItemSport) {
                itemSportIds.add(sport.id)
                // чтобы у первого хедера спорта был отстуступ
                val space = if (itemSportIds.size == 1) {
                    UISpace.SMALL
                } else {
                    UISpace.NORMAL
                }
                resultItems += SportHeaderItem(sport, space)
            }

            // withDivider is true for the first item and whenever the previous match's sport
            // differs; for sports A, A, B the flags are true, false, true.
            val prevMatch = filteredData.elementAtOrNull(index - 1)?.first
            val isNextItemSameSport = prevMatch?.sport?.id == match.sport.id
            val withDivider = isNextItemSameSport.not()

            // The last flag marks matches whose id is in autoChooseMatchIds.
            resultItems += LiveVideoItem(
                match,
                entry.provider,
                withDivider,
                match.id in autoChooseMatchIds
            )
        }

        return resultItems
    }

    private fun setupProvidersHeaderIfShould(
        listToAdd: MutableList<ListItem>,
        data: List<Pair<Match, MatchVideoEntry>>,
        selectedProvider: VideoProvider?,
    ) {
        // Providers are deduplicated with equals, sorted by id and placed after a leading
        // CrutchPointItemDelegate entry; the chip equal to selectedProvider is marked selected and
        // gets a close icon.
        val availableProviders = data
            .map { (_, entry) -> entry.provider }
            .distinct()
            .sortedWith(ProviderOrderComparator())
        if (availableProviders.isEmpty()) return

        val chipItems = mutableListOf<ListItem>(CrutchPointItemDelegate)
        availableProviders.forEach { provider ->
            val isSelected = provider == selectedProvider
            val chipModelToRender = FilterChip.ChipModel(
                labelTW = provider.toString().toTextWrapper(),
                selected = isSelected,
                leftImageResId = null,
                rightImageResId = if (isSelected) R.drawable.ic_close_2 else null,
            )
            val chipItem = ProviderFilterItem(
                model = chipModelToRender,
                provider = provider,
            )
            chipItems.add(chipItem)
        }

        listToAdd += FiltersTitleItem(
            textWrapper = "Available providers".toTextWrapper()
        )
        listToAdd += FilterChipsItem(chipItems)
    }

    private fun setupHorizontalContainerIfNeeded(listToAdd: MutableList<ListItem>) {
        listToAdd += CrutchHorizontalItemDelegate
    }
}

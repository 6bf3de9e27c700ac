package app.content

import adapter.ListItem
import adminapi.model.GifModel
import adminapi.model.GifPaginationWithModels
import app.common.util.toErrorState
import app.error.ErrorMessageMapper
import fenrinor.items.ShareBetGifItem
import fenrinor.items.ShareBetGifLoadingItem
import fenrinor.items.ShareBetNoGifItem

/**
 * Items of the share screen's gif grid: placeholders while loading, an error with a retry button
 * (request code 4100), or "no gif" followed by the loaded gifs, the chosen one selected.
 */
class ContentMapper(private val errorMessageHandler: ErrorMessageMapper) {

    fun getItems(): List<ListItem> = List(6) { ShareBetGifLoadingItem() }

    fun itemsForError(throwable: Throwable): List<ListItem> =
        listOf(toErrorState(4100, throwable, true, errorMessageHandler))

    fun loadItems(paginationWithModels: GifPaginationWithModels, gif: GifModel?): List<ListItem> =
        listOf<ListItem>(ShareBetNoGifItem(selected = gif == null)) +
            paginationWithModels.models.map { ShareBetGifItem(selected = it.id == gif?.id, gifModel = it) }
}

/*
 * Declares how a list is read, rebuilt from a page of gif models with an optional selected gif, or
 * replaced by items describing an error.
 */
package ui.content

import adminapi.model.GifModel
import adminapi.model.GifPaginationWithModels
import adapter.ListItem
/**
 * Интерфейс для классов, которые управляют списком [ListItem].
 */
interface ItemsProvider {

    fun getItems(): List<ListItem>

    fun loadItems(pagination: GifPaginationWithModels, selectedGif: GifModel?): List<ListItem>

    fun itemsForError(throwable: Throwable): List<ListItem>
}

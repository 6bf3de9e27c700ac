/*
 * Mutable holder behind SearchBarViewState that the ViewModel updates and reposts. It starts
 * visible, with an empty query and the close button hidden.
 */
package com.welteza.app.ui.euroDriveFlow.myTickets

class SearchBarViewStateImpl : SearchBarViewState {

    override val searchBarIsVisible: Boolean; get() = searchBarIsVisibleImpl
    private var searchBarIsVisibleImpl = true

    override val buttonCloseIsVisible: Boolean; get() = buttonCloseIsVisibleImpl
    private var buttonCloseIsVisibleImpl = false

    override val query: String; get() = queryImpl
    private var queryImpl = ""

    fun setNewQuery(query: String) {
        queryImpl = query
        // Any non-empty query shows the close button. For example, "a" shows it and "" hides it.
        buttonCloseIsVisibleImpl = query != ""
    }

    fun setVisibility(visibility: Boolean) {
        // Visibility is independent of the query, so hiding the bar keeps the query text.
        searchBarIsVisibleImpl = visibility
    }
}

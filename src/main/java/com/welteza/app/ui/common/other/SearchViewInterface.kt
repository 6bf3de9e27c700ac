/*
 * Callbacks for query text changes and submits, and for the search view opening and closing.
 */
package com.welteza.app.ui.common.other

interface SearchViewInterface {
    fun onQuery(query: String)
    fun onQuerySubmit(query: String)

    fun onOpenedSearchView()
    fun onClosedSearchView()
}

/*
 * Connects a search view and clicked search results to the rest of the app. After attach stores
 * the helper, activity and view model, open and close events go first to the view model and then
 * to the helper. Typed and submitted queries go to the view model only. A clicked match opens its
 * match screen through the stored activity. After detach clears these references, every callback
 * does nothing.
 */
package com.welteza.app.ui.common.component.searchMatches

import android.app.Activity

import com.welteza.app.model.BaseMatch
import com.welteza.app.model.MatchMeta
import com.welteza.app.model.forScreens.mainFlow.MatchNavCmd
import com.welteza.app.ui.common.event.SearchedMatchClick
import com.welteza.app.ui.common.other.SearchViewInterface
import app.common.util.hideKeyboard

class SearchMatchesViewComponent : SearchedMatchClick, SearchViewInterface {

    interface Helper {
        fun searchStarted()
        fun searchEnded()
    }

    private var activity: Activity? = null
    private var helper: Helper? = null
    private var searchMatchesViewModel: SearchMatchesViewModel? = null

    fun attach(
        helper: Helper,
        activity: Activity?,
        searchMatchesViewModel: SearchMatchesViewModel,
    ) {
        this.helper = helper
        this.activity = activity
        this.searchMatchesViewModel = searchMatchesViewModel
    }

    fun detach() {
        helper = null
        activity = null
        searchMatchesViewModel = null
    }

    override fun searchedMatchClicked(match: BaseMatch) {
        // With no attached activity the click is ignored, so there is no navigation and the
        // keyboard is not hidden.
        val activity = activity ?: return

        MatchNavCmd(
            matchId = match.id,
            matchMeta = MatchMeta.createForStakes(match.asMatch())
        ).executeWithActivity(activity)

        activity.hideKeyboard()
    }

    // search view
    override fun onOpenedSearchView() {
        searchMatchesViewModel?.searchStarted()
        helper?.searchStarted()
    }

    override fun onClosedSearchView() {
        searchMatchesViewModel?.searchEnded()
        helper?.searchEnded()
    }

    override fun onQuery(query: String) {
        searchMatchesViewModel?.searchByQuery(query)
    }

    override fun onQuerySubmit(query: String) {
        searchMatchesViewModel?.searchByQuery(query)
    }
}

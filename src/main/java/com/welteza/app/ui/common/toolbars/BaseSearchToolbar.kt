/*
 * Adds a SearchView to the inflated toolbar and relays its open, close, query and submit events to
 * a SearchViewInterface. Opening widens the view to MATCH_PARENT and closing shrinks it to
 * WRAP_CONTENT before the subclass hooks searchOpened or searchClosed run. Back presses collapse
 * an expanded search, and ACTION_SEARCH intents passed to onNewIntent refill its query.
 */
package com.welteza.app.ui.common.toolbars

import android.app.Activity
import android.app.SearchManager
import android.app.SearchableInfo
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView

import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.other.NewIntentListener
import com.welteza.app.ui.common.other.SearchViewInterface

abstract class BaseSearchToolbar(
    private val searchViewInterface: SearchViewInterface,
    toolbarConfig: ToolbarConfig,
    activity: Activity,
    toolbarContainer: ViewGroup,
    layoutResId: Int,
) : BaseToolbar(
    toolbarConfig = toolbarConfig,
    activity = activity,
    toolbarContainer = toolbarContainer,
    layoutResId = layoutResId
), NewIntentListener {

    /**
     * The lookup finds the view because BaseToolbar's init has already added the inflated layout
     * to the container. A layout without search_view leaves this null, and the safe calls below
     * then skip it.
     */
    protected val searchView: SearchView? =
        toolbarContainer.findViewById(R.id.search_view)

    init {
        // Assumes current activity is the searchable activity
        // Associate searchable configuration with the SearchView
        val searchManager: SearchManager? =
            activity.getSystemService(Context.SEARCH_SERVICE) as? SearchManager
        val searchableInfo: SearchableInfo? =
            searchManager?.getSearchableInfo(activity.componentName)
        searchView?.setSearchableInfo(searchableInfo)

        // Returning false keeps SearchView's default close behavior, which clears the text and
        // iconifies the view, after the hooks have run.
        searchView?.setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                preSearchClosed()
                searchViewInterface.onClosedSearchView()
                return false
            }
        })

        searchView?.setOnSearchClickListener(object : View.OnClickListener {
            override fun onClick(p0: View) {
                preSearchOpened()
                searchViewInterface.onOpenedSearchView()
            }
        })

        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // track when send search request
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchViewInterface.onQuerySubmit(query ?: "")
                return false
            }

            // track on each char in entered query
            override fun onQueryTextChange(newText: String?): Boolean {
                searchViewInterface.onQuery(newText ?: "")
                return true
            }
        })
    }

    final override fun onBackPressed(): Boolean {
        // if search is opened then close it
        return searchView?.run {
            // An expanded search consumes the back press by collapsing. A collapsed or missing
            // view returns false so the host handles back.
            if (!isIconified) {
                this.isIconified = true // as back pressed
                true
            } else {
                false
            }
        } ?: false
    }

    final override fun onNewIntent(intent: Intent?) {
        if (intent == null) return

        if (Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            query?.let {
                // submit is false, so the query only fills the field and fires no submit event.
                searchView?.setQuery(it, false)
            }
        }
    }

    fun invalidateSearchState() {
        // Re-applies the width and subclass hook for the current state without notifying
        // searchViewInterface. A null view falls into the opened branch.
        if (searchView?.isIconified == true) {
            preSearchClosed()
        } else {
            preSearchOpened()
        }
    }

    fun isSearchClosed(): Boolean {
        return searchView?.isIconified ?: true
    }

    protected open fun preSearchClosed() {
        val layoutParams = searchView?.layoutParams
        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        searchView?.layoutParams = layoutParams
        searchClosed()
    }

    protected open fun preSearchOpened() {
        val layoutParams = searchView?.layoutParams
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        searchView?.layoutParams = layoutParams
        searchOpened()
    }

    protected abstract fun searchClosed()
    protected abstract fun searchOpened()
}

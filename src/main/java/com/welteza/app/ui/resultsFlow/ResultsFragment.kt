/*
 * Shows a results screen made of a row of sports above a pager of match pages, with a toolbar that
 * can switch into a search mode and has a calendar button. The fragment observes the
 * ResultsViewModel LiveData streams and pushes their view items into the sports adapter and the
 * pager adapter. It forces a full resubmit only on the first loading state after a sport change.
 * Search setup in onBindingCreated runs only when createPresenter has already stored
 * toolbarPresenter6. The search open state and query are saved to a Bundle in onStop and restored
 * once on the next binding. Search intents arrive through the activity's IntentListenerRegistry,
 * which the fragment joins in onCreateView and leaves in onDestroyView.
 */
package com.welteza.app.ui.resultsFlow

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.welteza.app.kz.R
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.navCmd.ConfigureSportsNavCmd
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import actions.Action
import actions.ActionDispatcher
import actions.ActionListener
import app.common.util.getCurrentDateMillis
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction
import app.datepicker.showDatePicker
import app.ui.callbacks2.DataListener
import app.ui.callbacks2.RetryListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import events.SportSelectedEvent
import app.ui.card.IntentHandler
import app.ui.card.IntentListenerRegistry
import app.ui.card.Refreshable
import app.binding.PagerScreenBinding
import app.toolbar.BaseToolbar
import app.toolbar.SearchToggleToolbar
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import app.drive.Sport
import app.nav.results.ResultsCalendarClickListener
import app.nav.results.ResultsFragmentArgs
import app.nav.results.ResultsPageChangeListener
import app.nav.results.ResultsSearchQueryListener
import app.nav.results.ResultsViewModel
import adapter.BaseListAdapter
import adapter.MatchesPagerAdapter
class ResultsFragment :
    BaseDrawerFragment<PagerScreenBinding>(),
    IntentHandler,
    DataListener,
    ActionListener,
    Refreshable,
    RetryListener {

    /**
     * Lazy, so the arguments are read on first use rather than at construction, when none exist
     * yet. requireArguments throws if the fragment was created without arguments.
     */
    private val navArgs: ResultsFragmentArgs by lazy { ResultsFragmentArgs.fromBundle(requireArguments()) }

    override fun getNavBundle(): MainNavCmdBundle =
        navArgs.mainNavCmdBundle ?: MainNavCmdBundle.drawer

    override fun getScreen(): Screen =
        Screen.RESULTS

    override fun createRootController(): BaseViewModel = viewModel

    /**
     * The sport id from the navigation arguments is passed as the ViewModel's parameter, so the
     * first read of viewModel also resolves navArgs.
     */
    val viewModel: ResultsViewModel by viewModel { parametersOf(navArgs.sportId) }

    private val sportsAdapter = BaseListAdapter(this)

    private var toolbarPresenter6: SearchToggleToolbar? = null

    private var matchesPagerAdapter: MatchesPagerAdapter? = null

    /**
     * Holds the search state from onStop until the next onBindingCreated consumes it. Null means
     * there is nothing to restore.
     */
    private var savedToolbarState: Bundle? = null

    override fun attachChildControllers() {
        super.attachChildControllers()

        // is sport selected
        viewModel.isSportSelectedLiveData?.observe(viewLifecycleOwner) { isSportSelected ->
            if (isSportSelected == null) {
                return@observe
            }

            toolbarPresenter6?.calendarButton?.setImageResource(
                if (isSportSelected) {
                    R.drawable.ic_results_filter_active
                } else {
                    R.drawable.ic_results_filter_not_active
                }
            )
        }

        // time
        viewModel.timeLiveData?.observe(viewLifecycleOwner) {
            // A non-null time opens the date picker at that value, and the picked date is written
            // to the results filter repository.
            if (it != null) {
                showDatePicker(context, it, getCurrentDateMillis(), null) { dateMillis ->
                    viewModel.sportResultsFilterRepository.setLongValue(dateMillis)
                }
            }
        }

        // results items
        viewModel.resultsViewItemsLiveData?.observe(viewLifecycleOwner) {
            if (it != null) {
                // The flag is cleared as it is read, so only one emission is forced. For example,
                // after onAction sets isSportChanged, the first loading emission submits with
                // force true, and every later emission for that sport submits with force false.
                val force = if (it.isLoading) {
                    val mIsSportChanged = viewModel.isSportChanged
                    viewModel.isSportChanged = false
                    mIsSportChanged
                } else {
                    false
                }

                it.pageViewItems.submit(matchesPagerAdapter, force, binding?.matchesViewPager)
                it.toolbarViewItems.submit(sportsAdapter, force, binding?.sportsRecyclerView)
            }
        }

        // selected sport
        viewModel.sportLiveData.observe(viewLifecycleOwner) {
            // LiveData redelivers its latest value to a new observer, so the drawer animation also
            // runs each time the view is recreated after a sport was emitted.
            animateDrawer(3)
        }
    }

    override fun onBindingCreated(binding: PagerScreenBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // sports
        binding.sportsRecyclerView.setNoOverScroll()
        binding.sportsRecyclerView.layoutManager = WrappedLinearLayoutManager(4)
        binding.sportsRecyclerView.adapter = sportsAdapter

        // filters
        toolbarPresenter6?.calendarButton.setOnClickAction(ResultsCalendarClickListener(this))

        // pager matches
        val pageItems = viewModel.resultsViewItemsLiveData.value?.pageViewItems?.items ?: emptyList()
        val adapter = MatchesPagerAdapter(this, pageItems)

        binding.matchesViewPager.apply {
            this.adapter = adapter
            setNoOverScroll()

            matchesPagerAdapter = adapter
            registerOnPageChangeCallback(ResultsPageChangeListener(adapter, this@ResultsFragment))
        }

        // search toolbar
        val searchToolbar = toolbarPresenter6 ?: return

        val currentActivity = activity
        val searchView = searchToolbar.searchView

        if (currentActivity != null) {
            // searchable configuration
            val searchManager = currentActivity.getSystemService(Context.SEARCH_SERVICE) as? SearchManager
            // Attaching the activity's searchable info lets submitted queries come back as
            // ACTION_SEARCH intents, which handleIntent then feeds into the search view.
            searchView.setSearchableInfo(searchManager?.getSearchableInfo(currentActivity.componentName))
        }
        searchView.setListener(ResultsSearchQueryListener(this))

        savedToolbarState?.let {
            val isSearchOpened = it.getBoolean(IS_SEARCH_OPENED)
            // The search mode is toggled only when it differs from the saved value, so
            // updateSearchState is not called needlessly.
            if (isSearchOpened != searchToolbar.searchActive) {
                searchToolbar.searchActive = isSearchOpened
                searchToolbar.updateSearchState()
            }

            searchView.setQuery(it.getString(QUERY))

            // Cleared so the saved state is applied once and not again on later bindings.
            savedToolbarState = null
        }
    }

    override fun onStop() {
        super.onStop()
        val presenterSaved = toolbarPresenter6
        // Recomputed on every stop. It is null when the toolbar was never created or was already
        // released.
        savedToolbarState = if (presenterSaved == null) {
            null
        } else {
            Bundle().apply {
                putString(QUERY, presenterSaved.searchView.query)
                putBoolean(IS_SEARCH_OPENED, presenterSaved.searchActive)
            }
        }
    }

    override fun onDestroyView() {
        (activity as? IntentListenerRegistry)?.removeIntentHandler(this)
        super.onDestroyView()
        // Both belong to the destroyed view and are rebuilt by createPresenter and
        // onBindingCreated.
        toolbarPresenter6 = null
        matchesPagerAdapter = null
    }

    override fun setProgressVisible(isProgressVisible: Boolean) {
        // When progress hides, the search input loses focus. Showing progress does nothing here.
        if (!isProgressVisible) {
            toolbarPresenter6?.searchView?.binding?.inputField?.clearFocus()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PagerScreenBinding {
        return PagerScreenBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(activity: FragmentActivity, binding: PagerScreenBinding): BaseToolbar {
        val presenter = SearchToggleToolbar(activity, binding.toolbarContainer, getNavBundle())
        toolbarPresenter6 = presenter
        return presenter
    }

    override fun getViewBackgrounds(config: ColorConfig, binding: PagerScreenBinding): List<ColorChanger.Model.ViewBackground> {
        return listOf(
            ColorChanger.Model.ViewBackground(binding.toolbarContainer, config.primaryColor),
            ColorChanger.Model.ViewBackground(binding.sportsRecyclerView, config.primaryColor)
        )
    }

    override fun getColorConfig2(): ColorConfig {
        // Falls back to id 0 for the theme lookup until a sport has been emitted.
        val theme = findSportUIModel(viewModel.sportLiveData.value?.id ?: 0).sportColor.getTheme()
        return ColorConfig(theme.primaryColor, theme.primaryDarkColor)
    }

    override fun onDataLoaded(sport: Sport) {
        viewModel.selectSport(SportSelectedEvent.Source.BY_CLICK, sport)
    }

    override fun onRetry() {
        // Retrying opens the sports configuration screen rather than reloading data here.
        viewModel.navigate(ConfigureSportsNavCmd())
    }

    override fun refresh() {
        // Only child fragments that implement Refreshable are refreshed; all others are skipped.
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is Refreshable) {
                fragment.refresh()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as? IntentListenerRegistry)?.addIntentHandler(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun isKeyConsumed(): Boolean {
        // With no toolbar the key is never consumed.
        val presenter = toolbarPresenter6 ?: return false
        // While search is active, back leaves search mode and consumes the key. Otherwise the key
        // passes on.
        return if (presenter.searchActive) {
            presenter.navigateBack()
            true
        } else {
            false
        }
    }

    override fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        val presenter = toolbarPresenter6 ?: return

        // Only ACTION_SEARCH intents carrying a non-null query change the search text; every other
        // intent is ignored.
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            if (query != null) {
                presenter.searchView.setQuery(query)
            }
        }
    }

    override fun onAction(action: Action) {
        // If the dispatcher runs the block, it flags the sport change so the next loading emission
        // forces a resubmit, then reloads the sports list.
        ActionDispatcher.dispatch(action, 4100, this) {
            viewModel.isSportChanged = true
            viewModel.allSportsRepository.reload()
        }
    }

    companion object {

        /**
         * Bundle keys shared by onStop, which writes the saved state, and onBindingCreated, which
         * restores it.
         */
        private const val IS_SEARCH_OPENED = "isSearchOpened"
        private const val QUERY = "query"
    }
}

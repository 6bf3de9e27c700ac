/*
 * Shows a searchable list of matches. A search view in the toolbar is wired to a
 * SearchQueryListener bound to this fragment, and SearchMatchesViewModel's matches LiveData fills
 * the recycler adapter. Screen arguments are parsed lazily and supply the view model's screen, the
 * navigation bundle and the colour choice. Tapping a match stores the query, reports two analytics
 * events and navigates with a chain built from the current state. The toolbar reference lives from
 * createPresenter until onDestroyView, so every later use checks it for null.
 */
package com.welteza.app.ui.searchMatchesFlow

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import actions.Action
import actions.ActionDispatcher
import actions.ActionListener
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import app.ui.callbacks2.AnimationOptionsProvider
import app.ui.callbacks2.ScreenEventListener
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.Defaults
import com.welteza.app.model.InteractionType
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.model.toMatchChain
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.binding.FragmentSearchMatchesBinding
import app.analytics.events.FilterSearchSuccessEvent
import app.analytics.events.MatchClickEvent
import app.jalvedor.FavouriteMatchesViewModel
import app.ui.card.IntentHandler
import app.ui.card.IntentListenerRegistry
import adapter.BaseListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.recovery.listener.PhoneStepListener
import searchmatches.SearchMatchesArgs
import searchmatches.SearchMatchesState
import searchmatches.SearchMatchesViewModel
import searchmatches.SearchQueryListener
import app.toolbar.BaseToolbar
import app.toolbar.SearchMatchesToolbar
import app.drive.Match

class SearchMatchesFragment : BaseDrawerFragment<FragmentSearchMatchesBinding>(),
    PhoneStepListener,
    IntentHandler,
    ActionListener,
    AnimationOptionsProvider,
    ScreenEventListener {

    override fun getScreen(): Screen = Screen.SEARCH_MATCHES

    /**
     * Parsed once on first access, then shared by the view model factory, the colour config and
     * the nav bundle.
     */
    private val argsLazy = lazy { SearchMatchesArgs.fromBundle(screenArguments) }

    private var toolbar: SearchMatchesToolbar? = null
    private val adapter = BaseListAdapter(this)

    /**
     * Koin passes the argument screen into the view model, so creating the view model forces
     * argsLazy.
     */
    private val matchesViewModelLazy =
        viewModel<SearchMatchesViewModel> { parametersOf(argsLazy.value.screen) }

    /**
     * Always built with Screen.SEARCH_MATCHES, whatever screen the arguments hold; it serves as
     * the child controller and the favourite-click handler.
     */
    private val rowViewModelLazy = viewModel<FavouriteMatchesViewModel> {
        parametersOf(Screen.SEARCH_MATCHES)
    }

    private val matchesViewModel: SearchMatchesViewModel get() = matchesViewModelLazy.value

    // Own JVM name: the private matchesViewModel getter already takes getMatchesViewModel.
    @JvmName("matchesViewModelForListener")
    fun getMatchesViewModel(): SearchMatchesViewModel = matchesViewModel

    override fun attachChildControllers() {
        super.attachChildControllers()

        // If matches is null, no observer is attached. Null emissions are skipped, so the list
        // keeps its previous contents rather than clearing.
        matchesViewModel.matches?.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.submitList(it)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSearchMatchesBinding {
        return FragmentSearchMatchesBinding.inflate(inflater, container)
    }

    override fun onBindingCreated(binding: FragmentSearchMatchesBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.contentRecyclerView.run {
            adapter = this@SearchMatchesFragment.adapter
            layoutManager = WrappedLinearLayoutManager(this@SearchMatchesFragment.context)
        }

        // The toolbar is assigned only in createPresenter. If it is still null here, the search
        // view gets no searchable info, listener or focus.
        toolbar?.run {
            val activity = this@SearchMatchesFragment.activity

            searchView.run {
                if (activity != null) {
                    // The safe cast gives null if the service is not a SearchManager, and
                    // setSearchableInfo then receives null.
                    val searchManager = activity.getSystemService(Context.SEARCH_SERVICE) as? SearchManager
                    setSearchableInfo(
                        searchManager?.getSearchableInfo(activity.componentName)
                    )
                }
                setListener(SearchQueryListener(this@SearchMatchesFragment))
                // Focus is requested after a 500 ms delay, posted on the search view itself.
                postDelayed({
                    searchView.binding.inputField.requestFocus()
                }, 500L)
            }
        }

    }

    override fun createPresenter(
        activity: FragmentActivity,
        binding: FragmentSearchMatchesBinding
    ): BaseToolbar {
        return SearchMatchesToolbar(
            activity,
            binding.toolbarContainer,
            getNavBundle()
        ).also {
            toolbar = it
        }
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // Focus is cleared only when progress is hidden. Showing progress changes nothing.
        if (!isVisible) {
            toolbar?.searchView?.run {
                binding.inputField.clearFocus()
            }
        }
    }

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: FragmentSearchMatchesBinding
    ) = createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)

    override fun getColorConfig2(): ColorConfig =
        if (argsLazy.value.isInitialColorConfigAlways) {
            argsLazy.value.mainNavCmdBundle.initialColorConfig ?: defaultColorConfig
        } else {
            defaultColorConfig
        }

    override fun getNavBundle(): MainNavCmdBundle =
        argsLazy.value.mainNavCmdBundle

    override fun createRootController(): BaseViewModel {
        return matchesViewModel
    }

    override fun getChildControllers(): List<BaseViewModel> {
        return listOf(rowViewModelLazy.value)
    }

    override fun onDismiss() {
        // Dismissal wipes the repository's stored queries.
        matchesViewModel.searchMatchesRepository.clear()
    }

    override fun onEvent(match: Match) {
        matchesViewModel.run {
            val screen = SearchMatchesViewModel.searchMatchesScreen

            // The current query is saved before navigating, so a tapped result keeps its query in
            // the repository.
            searchMatchesRepository.addQuery(query)

            analyticsTracker.report(MatchClickEvent(match, screen, null, null))
            analyticsTracker.report(FilterSearchSuccessEvent(match, fromScreen))

            val matchId = match.id

            // Error and Idle fall back to Defaults.matchChain. A Matches state with rows A, B and
            // C yields a chain of A, B and C in list order.
            val matchChain = when (val state = stateFlow.value) {
                is SearchMatchesState.Error, is SearchMatchesState.Idle -> Defaults.matchChain
                is SearchMatchesState.Matches -> {
                    state.matches.map {
                        it.match
                    }.toMatchChain()
                }
            }

            navigate(
                MatchNavCmd(
                    match,
                    matchId,
                    screen,
                    matchChain
                )
            )
        }
    }

    override fun onPhoneEntered(searchQuery: String) {
        // A confirmed entry removes its query from the repository. onPhoneError instead puts the
        // query back into the search view.
        matchesViewModel.searchMatchesRepository.removeQuery(searchQuery)
    }

    override fun onPhoneError(searchQuery: String) {
        toolbar?.searchView?.setQuery(searchQuery)
    }

    override fun handleIntent(intent: Intent?) {
        // Returns silently when there is no intent or no toolbar. Only ACTION_SEARCH with a
        // non-null QUERY extra fills the search view.
        if (intent == null) return

        val toolbar = toolbar ?: return

        if (Intent.ACTION_SEARCH == intent.action) {
            intent.getStringExtra(SearchManager.QUERY)?.let { query ->
                toolbar.searchView.setQuery(query)
            }
        }
    }

    override fun resolveOptions(match: Match): AnimationOptionsProvider.AnimationResult {
        // The favourite toggle is delegated with a zero timestamp and a CLICK interaction. Its
        // result becomes the animation result.
        return rowViewModelLazy.value.onFavouriteClick(
            match,
            0L,
            InteractionType.CLICK
        )
    }

    override fun onAction(action: Action) {
        // The block first moves an Error state back to lastMatches, or to an empty Matches if
        // there is none. It then reruns searchMatches, so a retry does not start from the error
        // screen.
        ActionDispatcher.handle(action, 4100, this) {
            val viewModel = matchesViewModel
            viewModel.run {
                val currentState = stateFlow.value
                if (currentState is SearchMatchesState.Error) {
                    stateFlow.value = lastMatches ?: SearchMatchesState.Matches(emptyList())
                }

                searchMatches()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as? IntentListenerRegistry)?.addIntentHandler(this)
        // Registered here and removed in onDestroyView, so search intents reach this fragment only
        // while its view exists. Activities that are not an IntentListenerRegistry are skipped.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        (activity as? IntentListenerRegistry)?.removeIntentHandler(this)
        super.onDestroyView()
        // Dropping the view-bound toolbar turns later calls to handleIntent, setProgressVisible
        // and onPhoneError into no-ops.
        toolbar = null
    }

    companion object {
        /**
         * JvmField exposes the value as a plain static field to Java callers.
         */
        @JvmField
        val EMPTY_INDEX = 0
    }
}

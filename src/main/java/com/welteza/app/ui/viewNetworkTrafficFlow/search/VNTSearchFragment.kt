/*
 * Shows a search screen for network traffic: a toolbar with a search view above a list of matches.
 * The toolbar is made in createPresenter and kept in a field, and onBindingCreated and
 * handleIntent read that field, so they do nothing if it is still null. Results flow from the view
 * model's items LiveData into a BaseListAdapter. Between onCreateView and onDestroyView the
 * fragment is registered with the activity as an IntentHandler, so an ACTION_SEARCH intent puts
 * its query into the search view. Colors come from the navigation bundle in the screen arguments.
 */
package com.welteza.app.ui.viewNetworkTrafficFlow.search

import android.app.SearchManager
import com.welteza.app.model.ColorChanger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.binding.FragmentSearchMatchesBinding
import app.ui.card.IntentHandler
import app.ui.card.IntentListenerRegistry
import org.koin.androidx.viewmodel.ext.android.viewModel
import adapter.BaseListAdapter
import searchlistener.VNTSearchListener
import app.toolbar.BaseToolbar
import app.toolbar.SearchMatchesToolbar
import app.args.vntsearch.VNTSearchFragmentArgs
import vntsearch.VNTSearchQueryListener
import vntsearch.VNTSearchViewModel

class VNTSearchFragment : BaseDrawerFragment<FragmentSearchMatchesBinding>(),
    VNTSearchListener,
    IntentHandler {

    private val args by lazy { VNTSearchFragmentArgs.fromBundle(screenArguments) }

    /**
     * Set by createPresenter and cleared in onDestroyView; while it is null, the search setup and
     * intent handling are skipped.
     */
    private var toolbar: SearchMatchesToolbar? = null

    val viewModel: VNTSearchViewModel by viewModel()
    /**
     * Made once per fragment instance and attached to each newly bound RecyclerView.
     */
    private val adapter = BaseListAdapter(this)

    override fun getScreen(): Screen? {
        return null
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // The items LiveData may itself be null, and null lists are ignored, so the adapter keeps
        // showing its last list.
        viewModel.items?.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.submitList(it)
            }
        }
    }

    override fun createRootController(): BaseViewModel {
        return viewModel
    }

    override fun getRecyclerViews(): List<RecyclerView?> {
        return listOf(binding?.contentRecyclerView)
    }

    override fun onBindingCreated(binding: FragmentSearchMatchesBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.contentRecyclerView.adapter = adapter
        binding.contentRecyclerView.layoutManager = WrappedLinearLayoutManager(context)

        // This runs only if createPresenter has already stored the toolbar.
        toolbar?.let { presenter ->
            val activity = this.activity
            val searchView = presenter.searchView

            // init searchable info
            if (activity != null) {
                // With a failed cast or a missing service, a null searchable info is passed to
                // setSearchableInfo.
                val searchManager = activity.getSystemService(Context.SEARCH_SERVICE) as? SearchManager
                val searchInfo = searchManager?.getSearchableInfo(activity.componentName)
                searchView.setSearchableInfo(searchInfo)
            }

            // handle search query changed
            searchView.setListener(VNTSearchQueryListener(this))

            // focus the search field after a short delay
            searchView.postDelayed({ presenter.searchView.requestFocusFromUserAndShowSoftKeyboard() }, 500L)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSearchMatchesBinding {
        return FragmentSearchMatchesBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as? IntentListenerRegistry)?.addIntentHandler(this)
        // Registration comes before the base view creation and is paired with the removal in
        // onDestroyView.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        (activity as? IntentListenerRegistry)?.removeIntentHandler(this)
        super.onDestroyView()
        // Cleared after the base teardown so later intents or progress changes find no toolbar.
        toolbar = null
    }

    override fun createPresenter(activity: FragmentActivity, binding: FragmentSearchMatchesBinding): BaseToolbar {
        val toolbar = SearchMatchesToolbar(
            activity = activity,
            toolbarContainer = binding.toolbarContainer,
            mainNavCmdBundle = getNavBundle()
        )
        this.toolbar = toolbar
        return toolbar
    }

    override fun getViewBackgrounds(colorConfig: ColorConfig, binding: FragmentSearchMatchesBinding): List<ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), colorConfig)
    }

    override fun getColorConfig2(): ColorConfig {
        // With the flag set, the nav bundle's initial color config is used, falling back to
        // defaultColorConfig when that is null.
        return if (args.isInitialColorConfigAlways()) {
            args.mainNavCmdBundle.initialColorConfig ?: defaultColorConfig
        } else {
            defaultColorConfig
        }
    }

    override fun getNavBundle(): MainNavCmdBundle {
        return args.mainNavCmdBundle
    }

    override fun handleIntent(intent: Intent?) {
        if (intent == null) return
        // Null intents and a missing toolbar end the call early; after that, only ACTION_SEARCH
        // with a non-null query changes the search view.
        val presenter = this.toolbar ?: return

        if (Intent.ACTION_SEARCH == intent.action) {
            intent.getStringExtra(SearchManager.QUERY)?.let { query ->
                presenter.searchView.setQuery(query)
            }
        }
    }

    override fun setProgressVisible(value: Boolean) {
        // Only hiding the progress does anything: it clears focus from the search input, and
        // showing the progress is ignored.
        if (!value) {
            toolbar?.apply {
                searchView?.binding?.inputField?.clearFocus()
            }
        }
    }

    /**
     * Selecting and dismissing items do nothing on this screen.
     */
    override fun onItemSelected(id: String) {
    }

    override fun onItemDismissed(id: String) {
    }

    /**
     * The item id and url go straight to the view model.
     */
    override fun openStep3(id: String, url: String) {
        viewModel.openStep3(id, url)
    }
}

/*
 * Shows the user's tickets in a paged, pull-to-refresh list and swaps to a second list of search
 * results while a filter is active. One view model feeds both adapters and the screen state
 * through LiveData observed in attachChildControllers. onBindingCreated wires the views, and the
 * scroll, text, focus and clear listeners all call back into that same view model. Actions given
 * to the fragment as ActionListener are sorted in handleAction.
 */
package app.ui.myTickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.binding.ListScreenBinding2
import actions.Action
import actions.ActionListener
import adapter.BaseListAdapter
import app.common.util.EditorActionListener
import app.common.util.addFocusListener
import app.common.util.applyRefreshColors
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction
import app.common.util.setText
import app.common.util.setVisible
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Screen
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyTicketsFragment :
    BaseFragment<ListScreenBinding2>(),
    ActionListener {

    /**
     * Read by the scroll, focus, text and clear listeners, which all act on this view model and
     * its state.
     */
    val viewModel by viewModel<MyTicketsViewModel>()

    /**
     * Feeds the paged tickets list, secondaryRecyclerView.
     */
    private val ticketsAdapter = BaseListAdapter(this)
    /**
     * Feeds the search results list, recyclerView.
     */
    private val searchAdapter = BaseListAdapter(this)

    override fun getScreen(): Screen = Screen.DRIVE_MY_TICKETS

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListScreenBinding2 {
        return ListScreenBinding2.inflate(inflater, container, false)
    }

    override fun createRootController(): BaseViewModel {
        return viewModel
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Null emissions are skipped, so the list keeps its last content.
        viewModel.content?.observe(viewLifecycleOwner, Observer {
            if (it != null) ticketsAdapter.submitList(it)
        })

        viewModel.isLoadingLiveData?.observe(viewLifecycleOwner, Observer {
            if (it != null) binding?.swipeRefresh?.isRefreshing = it
        })

        viewModel.items?.observe(viewLifecycleOwner, Observer {
            if (it != null) searchAdapter.submitList(it)
        })

        // The filter flag picks the list: paged tickets with pull-to-refresh when no filter is
        // active, search results otherwise.
        viewModel.stateLiveData?.observe(viewLifecycleOwner, Observer {
            if (it != null) binding?.run {
                setVisible(secondaryRecyclerView, !it.isFilterActive())
                setVisible(swipeRefresh, !it.isFilterActive())
                setVisible(recyclerView, it.isFilterActive())

                // Search controls appear only when there are tickets; the clear button also needs
                // a query.
                setVisible(backButton, it.hasTickets())
                setVisible(searchInput, it.hasTickets())
                setVisible(clearButton, it.hasTickets() && it.hasQuery())

                // Keeps the field in step with the query held in state.
                setText(searchInput, it.query)
            }
        })
    }

    override fun onBindingCreated(binding: ListScreenBinding2, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.swipeRefresh.applyRefreshColors(activity)
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
        // Kept in a local so the same manager can be handed to LoadMoreScrollListener for its
        // position checks.
        val linearLayoutManager = WrappedLinearLayoutManager(context)
        binding.secondaryRecyclerView.run {
            setNoOverScroll()
            adapter = ticketsAdapter
            layoutManager = linearLayoutManager
            addOnScrollListener(LoadMoreScrollListener(linearLayoutManager, this@MyTicketsFragment))
        }
        binding.recyclerView.run {
            setNoOverScroll()
            adapter = searchAdapter
            // Search results get their own manager and no load-more listener.
            layoutManager = WrappedLinearLayoutManager(context)
        }
        binding.searchInput.run {
            addTextChangedListener(SearchTextWatcher(this@MyTicketsFragment))
            // Done on the keyboard drops focus from the search field.
            setOnEditorActionListener(EditorActionListener { clearFocus() })
            // Focus changes are mirrored into the view model state.
            addFocusListener(SearchFocusListener(this@MyTicketsFragment))
        }
        binding.clearButton.setOnClickAction(ClearSearchClickListener(this@MyTicketsFragment, binding))
    }

    /**
     * Only hiding progress does anything: it drops focus from the search field, while showing
     * progress changes nothing here.
     */
    override fun setProgressVisible(isProgressVisible: Boolean) {
        if (!isProgressVisible) {
            binding?.searchInput?.clearFocus()
        }
    }

    override fun handleAction(action: Action) {
        // Only resource-id, support-chat and group actions are handled; any other kind is ignored.
        when(action) {
            is Action.ResIdAction -> {
                when (action.resId) {
                    // This id clears the stored search error before searching again.
                    3345 -> {
                        viewModel.state.searchError = null
                        viewModel.search()
                    }
                    // This id flags loading at once, clears the stored page before load(true)
                    // runs, and also refreshes the repository.
                    4100 -> {
                        viewModel.run {
                            mutableIsLoading.postValue(true)
                            state.ticketsPage = null
                            load(true)
                            driveRepository.refresh()
                        }
                    }
                }
            }
            is Action.SupportChatAction -> {
                // The navigation command runs with this fragment as its host.
                action.navCmd.execute(this)
            }
            is Action.ActionGroup -> {
                // Groups are unpacked recursively, with each inner action handled in order.
                action.actions.forEach(::handleAction)
            }
            else -> {}
        }
    }
}

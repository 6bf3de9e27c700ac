/*
 * Shows the user's tickets as a list with pull-to-refresh and a search bar, and passes user
 * actions to MyTicketsViewModel. onBindingCreated wires the views. observeViewModels then copies
 * three LiveData streams into them: list items, the refresh spinner flag and the search bar state.
 * Search text goes out through the TextWatcher to viewModel.search and comes back through
 * searchBarViewState. If writing the query back re-fires the watcher, search() ignores the
 * unchanged query, which ends the loop. A tap on an error view retries through refresh().
 */
package com.welteza.app.ui.euroDriveFlow.myTickets

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.welteza.app.databinding.FragmentEuroDriveMyTicketsBinding
import com.welteza.app.ui.common.event.ErrorClick
import com.welteza.app.uiCore.BaseFragmentNew
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.ErrorView
import com.welteza.app.util.applyProjectColor
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility_2
import app.common.util.hideKeyboardForView
import com.welteza.app.util.hideKeyboardOnActionDone
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyTicketsFragment : BaseFragmentNew<FragmentEuroDriveMyTicketsBinding>(), ErrorClick {

    /**
     * The ViewModel is resolved lazily through Koin, so it is only read once the fragment is
     * attached.
     */
    private val viewModelDelegate = viewModel<MyTicketsViewModel>()
    private val viewModel: MyTicketsViewModel get() = viewModelDelegate.value

    override fun getBaseViewModelNew(): MyTicketsViewModel {
        return viewModel
    }

    /**
     * The fragment itself is the adapter's callback, so view holders can cast it to the interfaces
     * it implements, such as ErrorClick.
     */
    private val adapter = FlexibleAdapter(this)

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEuroDriveMyTicketsBinding {
        return FragmentEuroDriveMyTicketsBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: FragmentEuroDriveMyTicketsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        with(binding) {
            myTicketsSwipeRefreshLayout.applyProjectColor(activity)
            // When the user is not logged in, refresh() shows the need-auth item instead of
            // loading data.
            myTicketsSwipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }

            val layoutManager = WrappedLinearLayoutManager(context)
            myTicketsList.layoutManager = layoutManager
            myTicketsList.adapter = this@MyTicketsFragment.adapter

            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable becomes an empty query, which the ViewModel treats the same
                    // as closing the search.
                    val query = s?.toString().orEmpty()

                    viewModel.search(query)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            searchEditText.hideKeyboardOnActionDone()

            // Clearing goes through the ViewModel. It posts an empty query back, which empties the
            // field and hides this button.
            searchCloseBtn.setDebounceOnClickListener {
                viewModel.stopSearch()

                searchEditText.clearFocus()
                searchEditText.hideKeyboardForView()
            }
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Null values
        // are skipped.
        viewModel.viewItems?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                adapter.submitList(it)
            }
        })

        viewModel.swipeRefreshState?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The binding is nullable, so a late update does nothing when no view exists.
                binding?.myTicketsSwipeRefreshLayout?.isRefreshing = it
            }
        })

        viewModel.searchBarViewState?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding?.let { binding ->
                    binding.searchBar.bindVisibility_2(it.searchBarIsVisible)
                    binding.searchCloseBtn.bindVisibility_2(it.buttonCloseIsVisible)
                    binding.searchEditText.bindText(it.query)
                }
            }
        })
    }

    /**
     * A tap on an error view retries, or shows need-auth if the user is logged out.
     */
    override fun errorClicked(errorView: ErrorView) {
        viewModel.refresh()
    }
}

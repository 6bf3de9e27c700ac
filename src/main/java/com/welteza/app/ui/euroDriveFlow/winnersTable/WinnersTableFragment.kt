/*
 * Shows the winners table as a list with pull-to-refresh, driven by its view model. After the
 * binding is created, the swipe layout gets the project colour and a listener that asks the view
 * model to reload. The list gets a layout manager and the adapter. observeViewModels then hands
 * each posted item list to the adapter and copies the view model's refresh flag onto the swipe
 * spinner.
 */
package com.welteza.app.ui.euroDriveFlow.winnersTable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.databinding.FragmentEuroDriveWinnersTableBinding
import com.welteza.app.uiCore.BaseFragmentNew
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.util.applyProjectColor
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WinnersTableFragment : BaseFragmentNew<FragmentEuroDriveWinnersTableBinding>(), FlexibleCallback {

    /**
     * Resolved through Koin on first access rather than at construction.
     */
    private val viewModel: WinnersTableViewModel by lazy {
        getViewModel()
    }

    /**
     * Built once per fragment instance with the fragment as its callback, so it outlives view
     * recreation and is reattached in onBindingCreated.
     */
    private val adapter = FlexibleAdapter(this)

    override fun getBaseViewModelNew(): WinnersTableViewModel = viewModel

    override fun onBindingCreated(
        binding: FragmentEuroDriveWinnersTableBinding,
        savedInstanceState: Bundle?
    ) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.swipeRefreshLayout.applyProjectColor(activity)
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        binding.winnersTableList.layoutManager = WrappedLinearLayoutManager(context)

        binding.winnersTableList.adapter = adapter
    }

    override fun observeViewModels() {
        super.observeViewModels()

        viewModel.viewItems?.observe(viewLifecycleOwner) {
            it?.let {
                adapter.submitList(it)
            }
        }

        // Null emissions are ignored, so only an explicit true or false changes the spinner.
        viewModel.swipeRefreshState?.observe(viewLifecycleOwner) { willBeShown ->
            willBeShown?.let {
                binding?.swipeRefreshLayout?.run {
                    isRefreshing = it
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEuroDriveWinnersTableBinding {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        return FragmentEuroDriveWinnersTableBinding.inflate(inflater, container, false)
    }
}

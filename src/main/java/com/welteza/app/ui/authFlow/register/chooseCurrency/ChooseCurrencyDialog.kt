/*
 * Shows a bottom sheet of currencies that is opened with a currency id. show stores the id in the
 * arguments. The id is read lazily and passed to the Koin-provided ChooseCurrencyViewModel, and
 * the adapter receives that view model's viewItems. Tapping a BetCurrency row notifies every
 * ChooseCurrencyListener found from the host activity, then dismisses the sheet.
 */
package com.welteza.app.ui.authFlow.register.chooseCurrency

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.databinding.DialogChooseCurrencyBinding
import com.welteza.app.model.BetCurrency
import com.welteza.app.ui.common.event.ListSimpleClick
import com.welteza.app.uiCore.BaseBottomSheetDialogFragmentNew
import com.welteza.app.uiCore.BaseViewModelNew
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ChooseCurrencyDialog :
    BaseBottomSheetDialogFragmentNew<DialogChooseCurrencyBinding>(),
    ListSimpleClick {

    companion object {
        private const val TAG = "ChooseCurrencyDialog"
        private const val CURRENCY_ID_KEY = "currencyId"

        fun show(fragmentManager: FragmentManager, currencyId: Int) {
            val dialog = ChooseCurrencyDialog().apply {
                arguments = bundleOf(CURRENCY_ID_KEY to currencyId)
            }
            dialog.show(fragmentManager, TAG)
        }
    }

    private val adapter: FlexibleAdapter = FlexibleAdapter(this)

    /**
     * Lazy, so the arguments bundle is read on first use and not when the object is constructed.
     */
    private val currencyId by lazy { safeArguments.getInt(CURRENCY_ID_KEY) }

    /**
     * Created on first access, with currencyId handed to the view model's constructor through
     * parametersOf.
     */
    private val viewModel: ChooseCurrencyViewModel by lazy {
        getViewModel {
            parametersOf(currencyId)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogChooseCurrencyBinding {
        return DialogChooseCurrencyBinding.inflate(inflater, container, false)
    }

    override fun getBaseViewModelNew(): BaseViewModelNew = viewModel

    /**
     * The sheet opens fully expanded, skips the collapsed state and is stretched to the parent's
     * height.
     */
    override fun prepareBottomSheet(bottomSheetView: View, behavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true

        val layoutParams = bottomSheetView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheetView.layoutParams = layoutParams

        // Peek height is only known once the sheet has been laid out
        bottomSheetView.post {
            // Using the full laid-out height as the peek height makes the collapsed position match
            // the expanded one.
            behavior.peekHeight = bottomSheetView.height
        }
    }

    override fun onBindingCreated(binding: DialogChooseCurrencyBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.list.layoutManager = WrappedLinearLayoutManager(context)
        binding.list.adapter = adapter

        binding.closeButton.setDebounceOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()

        viewModel.viewItems?.observe(viewLifecycleOwner) { items ->
            items ?: return@observe

            adapter.submitList(items)
        }
    }

    override fun simpleItemClicked(data: Any?) {
        // A click whose data is not a BetCurrency is ignored and leaves the sheet open.
        val currency = (data as? BetCurrency) ?: return
        val listeners = ChooseCurrencyListener.findListeners(activity)
        for (listener in listeners) {
            listener.currencyChosen(currency)
        }
        // The sheet is dismissed only after all listeners have run. The state-loss variant lets
        // this happen even after the host's state has been saved.
        dismissAllowingStateLoss()
    }
}

/*
 * Shows a bottom sheet whose title and rows come from a SelectorBundle read from the fragment
 * arguments. After the binding is created, the title, list, close button and items are set up in
 * that order, and the sheet is made transparent and fully expanded. The dialog passes itself to
 * its adapter as the ValueListener. On a pick, onValue gathers the activity and every fragment in
 * its tree that implements SelectorResultListener, gives each the value with the bundle, and then
 * dismisses the dialog.
 */
package app.ui.selector

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.jalvedor.PlaceholderViewModel
import app.binding.SelectorDialogBinding
import app.common.util.applyText
import app.common.util.findFragmentManager
import app.common.util.setOnClickAction
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import app.ui.callbacks2.ValueListener
import adapter.BaseListAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectorDialog : BaseBottomSheetDialogFragment<SelectorDialogBinding>(), ValueListener {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    private val adapter = BaseListAdapter(this)

    /**
     * Listeners are looked up at call time rather than registered. Only those present in the
     * activity and its fragment tree at that moment get the result.
     */
    override fun onValue(value: Any?) {
        val collectedListeners = arrayListOf<SelectorResultListener>()

        activity?.let { activity ->
            if (activity is SelectorResultListener) {
                collectedListeners.add(activity)
            }
            // Each top-level fragment is walked recursively, so listeners nested in child
            // fragments are reached too.
            activity.findFragmentManager()?.fragments?.let {
                for (fragment in it) {
                    collectedListeners.addAll(SelectorResultListener.ListenerCollector.collectListeners(fragment))
                }
            }
        }

        for (listener in collectedListeners) {
            listener.onResult(value, selectorBundle)
        }
        // Allowing state loss avoids an exception if the dismissal happens after the fragment
        // state was saved.
        dismissAllowingStateLoss()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SelectorDialogBinding {
        return SelectorDialogBinding.inflate(inflater, parent, false)
    }

    override fun getScreenConfig(): BaseViewModel = mainViewModel

    private val mainViewModel by viewModel<PlaceholderViewModel>()

    /**
     * The bundle is read lazily on first use, during onBindingCreated or onValue, so the arguments
     * must already hold it by then.
     */
    private val selectorBundle by lazy {
        // The typed getSerializable overload exists only from API 33
        if (Build.VERSION.SDK_INT >= 33) {
            // Both branches fail at once when the argument is missing: this one through the !! and
            // the older one through the non-null cast.
            requireArguments().getSerializable("SelectorDialog_selector_bundle", SelectorBundle::class.java)!!
        } else {
            requireArguments().getSerializable("SelectorDialog_selector_bundle") as SelectorBundle
        }
    }

    override fun onBindingCreated(binding: SelectorDialogBinding, savedInstanceState: Bundle?) {
        renderTitle(binding)
        renderList(binding)
        renderCloseButton(binding)

        renderData()
    }

    override fun onBottomSheetCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        // The expanded state opens the sheet at full height rather than partly peeked.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun renderTitle(binding: SelectorDialogBinding) {
        binding.titleTextView.applyText(selectorBundle.createTitle(context))
    }

    private fun renderList(binding: SelectorDialogBinding) {
        val manager = WrappedLinearLayoutManager(context)
        binding.recyclerView.apply {
            layoutManager = manager
            adapter = this@SelectorDialog.adapter
        }
    }

    private fun renderCloseButton(binding: SelectorDialogBinding) {
        binding.closeButton.setOnClickAction {
            dismissAllowingStateLoss()
        }
    }

    private fun renderData() {
        // Items are built through the bundle on every binding creation, so a recreated view gets a
        // fresh list.
        adapter.items = selectorBundle.createItems(context)
    }
}

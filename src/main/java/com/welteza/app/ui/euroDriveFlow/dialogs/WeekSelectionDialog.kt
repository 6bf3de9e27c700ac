/*
 * Shows a bottom sheet that lists weeks and hands the tapped week to its view model before
 * closing. prepareView finds the list and close button and attaches a vertical layout manager and
 * the adapter. observeViewModels pushes each non-null list from the view model into that adapter.
 * A tap on a row reaches simpleItemClicked, which stores the week and dismisses the sheet.
 * onDestroyView drops the view references again.
 */
package com.welteza.app.ui.euroDriveFlow.dialogs

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.R
import com.welteza.app.model.Week
import com.welteza.app.ui.common.event.ListSimpleClick
import com.welteza.app.uiCore.BaseBottomSheetDialogFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WeekSelectionDialog : BaseBottomSheetDialogFragmentOld(), ListSimpleClick {

    override fun getSetContentLayoutResId(): Int {
        return R.layout.dialog_week_selection
    }

    /**
     * Resolved through Koin only on first access, since viewModel delegates to this lazy.
     */
    private val viewModelLazy = lazy { getViewModel<WeekSelectionDialogViewModel>() }
    override fun getChildViewModels() = listOf<BaseViewModel>()

    private val viewModel by viewModelLazy

    /**
     * The adapter receives this dialog as its ListSimpleClick, so row taps come back to
     * simpleItemClicked.
     */
    private val adapter = FlexibleAdapter(this)

    /**
     * Non-null only between prepareView and onDestroyView.
     */
    private var weekList: RecyclerView? = null
    private var closeButton: ImageView? = null

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)
        weekList = rootView.findViewById(R.id.week_list)
        closeButton = rootView.findViewById(com.welteza.app.kz.R.id.close_action)
        weekList?.layoutManager = LinearLayoutManager(requireContext())
        weekList?.adapter = adapter
        closeButton?.setDebounceOnClickListener { dismissAllowingStateLoss() }
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // Bound to the view lifecycle, so updates stop once the view is destroyed; a null list
        // leaves the adapter's current rows in place.
        viewModel.items.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.submitList(it)
            }
        }
    }


    override fun simpleItemClicked(data: Any?) {
        // A null payload or one that isn't a Week is ignored, and the sheet stays open.
        val week = data as? Week
        if (week != null) {
            viewModel.setNewSelectedWeek(week)
            // Allows closing even if the fragment state has already been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        weekList = null
        closeButton = null
    }

    companion object {
        private const val TAG = "WeekSelectionDialog_tag"

        fun show(
            fm: FragmentManager
        ) {
            WeekSelectionDialog().show(fm, TAG)
        }
    }

}

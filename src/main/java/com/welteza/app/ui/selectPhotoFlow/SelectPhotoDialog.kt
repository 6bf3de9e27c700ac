/*
 * Shows a bottom sheet listing photo-selection commands for a caller-supplied request code. show
 * stores the code in the fragment arguments, and the view model is then created through Koin with
 * that code. Its items are submitted to the adapter once observed. Clicking a row whose data is a
 * SelectPhotoCommand forwards the command to every SelectPhotoListener found for the host activity
 * and closes the sheet.
 */
package com.welteza.app.ui.selectPhotoFlow

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.SelectPhotoListener
import com.welteza.app.databinding.DialogSelectPhotoBinding
import com.welteza.app.ui.common.event.ListSimpleClick
import com.welteza.app.ui.selectPhotoFlow.command.SelectPhotoCommand
import com.welteza.app.uiCore.BaseBottomSheetDialogFragmentNew
import com.welteza.app.uiCore.BaseViewModelNew
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectPhotoDialog: BaseBottomSheetDialogFragmentNew<DialogSelectPhotoBinding>(),
    ListSimpleClick {

    companion object {
        private const val TAG = "SelectPhotoDialog"
        private const val REQUEST_CODE = "request_code"
        fun show(requestCode: Int, fragmentManager: FragmentManager) {
            val dialog = SelectPhotoDialog()
            dialog.arguments = Bundle().apply {
                putInt(REQUEST_CODE, requestCode)
            }
            dialog.show(fragmentManager, TAG)
        }
    }

    private val adapter = FlexibleAdapter(this)
    /**
     * Lazy, so the arguments are read only on first use when the view model factory asks for them.
     * At construction time show has not yet set them.
     */
    private val requestCode by lazy { safeArguments.getInt(REQUEST_CODE) }
    private val viewModel: SelectPhotoViewModel by viewModel {
        parametersOf(requestCode)
    }

    override fun getBaseViewModelNew(): BaseViewModelNew = viewModel

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) = DialogSelectPhotoBinding.inflate(
        /* inflater = */ inflater,
        /* parent = */ container,
        /* attachToParent = */ false
    )

    override fun prepareBottomSheet(bottomSheetView: View, behavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        // Opens fully expanded rather than starting at a collapsed height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onBindingCreated(
        binding: DialogSelectPhotoBinding,
        savedInstanceState: Bundle?
    ): Unit = with(binding) {
        super.onBindingCreated(binding, savedInstanceState)

        list.layoutManager = WrappedLinearLayoutManager(context)
        list.adapter = adapter

        closeButton.setDebounceOnClickListener {
            // Allowing state loss keeps the dismiss from failing if it runs after the host has
            // saved its state.
            dismissAllowingStateLoss()
        }
    }

    override fun observeViewModels(): Unit = with(viewModel) {
        super.observeViewModels()

        viewItems?.observe(viewLifecycleOwner, Observer {
            // Null item lists are skipped, so the adapter keeps its previous contents.
            it?.let { adapter.submitList(it) }
        })
    }

    /**
     * Clicks carrying any other data are ignored and leave the sheet open. The sheet closes only
     * after every listener has received the command.
     */
    override fun simpleItemClicked(data: Any?) {
        (data as? SelectPhotoCommand)?.let { command ->
            SelectPhotoListener.findListeners(activity).forEach {
                it.commandSelected(command)
            }
            dismissAllowingStateLoss()
        }
    }
}

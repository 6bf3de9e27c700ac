/*
 * Shows a bottom sheet listing photo options that SelectPhotoViewModel builds from the dialog
 * arguments. The view model's photos LiveData fills the list adapter, which receives this dialog
 * as its ValueListener. A chosen PickPhotoCommand is handed to every SelectionCallback found among
 * the host activity and its fragments, and then the sheet closes. A chosen File opens in the image
 * viewer.
 */
package app.selectphoto

import adapter.BaseListAdapter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.welteza.app.databinding.DialogSelectPhotoBinding
import app.common.util.ActivityFragmentManagerHelper
import app.common.util.setOnClickAction
import app.navigation2.SelectionCallback
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import app.ui.callbacks2.ValueListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.ui.imageViewerFlow.ImageViewerActivity
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File

class SelectPhotoDialog : BaseBottomSheetDialogFragment<DialogSelectPhotoBinding>(), ValueListener {

    private val adapter = BaseListAdapter(this)

    /**
     * Uses the typed getSerializable on API 33 and later and a cast before that; a missing or
     * non-File value gives null.
     */
    private val imageFile: File? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getSerializable("SelectPhotoDialog_image_file", File::class.java)
        else arguments?.getSerializable("SelectPhotoDialog_image_file") as? File
    }

    /**
     * A null arguments bundle and a missing key both give 0, because getInt defaults to 0.
     */
    private val requestCode: Int by lazy { arguments?.getInt("SelectPhotoDialog_request_code") ?: DEFAULT_REQUEST_CODE }

    /**
     * Koin creates the view model with both argument values, which forces both lazy reads.
     */
    private val viewModel: SelectPhotoViewModel by viewModel {
        parametersOf(imageFile, requestCode)
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0 
    }

    override fun onValue(value: Any?) {
        when (value) {
            is PickPhotoCommand -> {
                val context = activity

                // Without an activity nobody is notified, but the dialog still closes
                val callbacks = if (context == null) {
                    emptyList<SelectionCallback>()
                } else {
                    // The activity is added first. Then, for each top-level fragment, its
                    // NavHostFragment children come before the fragment itself.
                    buildList<SelectionCallback> {
                        if (context is SelectionCallback) add(context)
                        ActivityFragmentManagerHelper.getFragmentManager(context)?.fragments?.forEach { fragment ->
                            if (fragment is NavHostFragment) {
                                fragment.childFragmentManager.fragments.forEach {
                                    if (it is SelectionCallback) {
                                        add(it)
                                    }
                                }
                            }
                            if (fragment is SelectionCallback) {
                                add(fragment)
                            }
                        }
                    }
                }
                callbacks.forEach { it.onSelected(value) }

                // Allows state loss, so dismissing after the state has been saved does not throw.
                dismissAllowingStateLoss()
            }
            is File -> {
                val context = activity ?: return
                ImageViewerActivity.start(context, imageFile = value)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSelectPhotoBinding {
        return DialogSelectPhotoBinding.inflate(inflater, container, false)
    }

    override fun getScreenConfig(): BaseViewModel = viewModel

    override fun setupObservers() {
        super.setupObservers()
        // Null values are ignored and the current items stay.
        viewModel.photos.observe(viewLifecycleOwner, Observer { data ->
            if (data != null) {
                adapter.setItems(data)
            }
        })
    }

    override fun onBindingCreated(binding: DialogSelectPhotoBinding, savedInstanceState: Bundle?) {
        binding.list.apply {
            layoutManager = WrappedLinearLayoutManager(context)
            // Qualified because inside apply, adapter refers to the RecyclerView's own property.
            adapter = this@SelectPhotoDialog.adapter
        }
        binding.closeButton.setOnClickAction { dismissAllowingStateLoss() }
    }

    override fun onBottomSheetCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        // The sheet gets a transparent background and opens expanded, so the list shows fully
        // without dragging.
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

/*
 * Shows a bottom sheet that confirms activation. It inflates its view binding and gives the base
 * class a placeholder view model as its screen config. It wires the close button to dismissal and
 * stops the Lottie animation short of its end. Once the base class passes in the sheet's view and
 * behavior, it clears the sheet's background and opens the sheet fully expanded.
 */
package app.ui.driveFlow

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.jalvedor.PlaceholderViewModel
import app.common.util.setOnClickAction
import com.welteza.app.kz.databinding.DialogDriveActivatedBinding
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DriveActivatedDialog : BaseBottomSheetDialogFragment<DialogDriveActivatedBinding>() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    private val viewModelLazy by viewModel<PlaceholderViewModel>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogDriveActivatedBinding {
        // Passing false to inflate leaves the root unattached to the container, so the dialog can
        // attach it itself.
        return DialogDriveActivatedBinding.inflate(inflater, container, false)
    }

    override fun getScreenConfig(): BaseViewModel = viewModelLazy

    override fun onBindingCreated(binding: DialogDriveActivatedBinding, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickAction {
            // dismissAllowingStateLoss still dismisses after the fragment's state has been saved,
            // where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        // The animation stops at 85% of its length and never plays the remaining part.
        binding.lottieAnimationView.setMaxProgress(0.85F)
    }

    override fun onBottomSheetCreated(
        bottomSheetView: View,
        bottomSheetBehavior: BottomSheetBehavior<*>
    ) {
        // With the sheet container transparent, only the inflated layout's own background shows.
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        // The sheet opens fully expanded rather than at its collapsed peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

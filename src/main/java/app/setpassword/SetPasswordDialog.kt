/*
 * Bottom sheet that offers to set a new password and hands the actual flow to
 * SetNewPasswordNavCmd. Its view model is created through Koin with the NewPasswordBundle taken
 * from the fragment arguments, which may be null. Pressing the main button dismisses the sheet and
 * then, only when a bundle is present, sends the new-password command through the view model's
 * pipeline; the close icon just dismisses.
 */
package app.setpassword

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.util.setOnClickAction
import coupon.BottomSheetHeightRunnable
import app.ui.base3.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.kz.databinding.DialogSetPasswordBinding
import com.welteza.app.model.NewPasswordBundle
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SetPasswordDialog :
    BaseBottomSheetDialogFragment<DialogSetPasswordBinding>() {

    companion object {
    }

    private val vm by viewModel<SetPasswordViewModel> {
        // Reads the bundle from the fragment arguments with the API-specific call
        val newPasswordBundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("NEW_PASSWORD_KEY", NewPasswordBundle::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("NEW_PASSWORD_KEY") as? NewPasswordBundle
        }
        // Missing arguments or a missing key leave null here, which the view model's nullable
        // parameter accepts.
        parametersOf(newPasswordBundle)
    }

    override fun getScreenConfig() = vm

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogSetPasswordBinding.inflate(inflater, container, false)

    override fun onBindingCreated(binding: DialogSetPasswordBinding, savedInstanceState: Bundle?) {
        binding.setPasswordButton.setOnClickAction {
            // Dismiss is requested first; with a null bundle the click only closes the sheet.
            vm.navigate(DismissDialogNavCmd())
            vm.newPasswordBundle?.let {
                val newPasswordNavCmd = SetNewPasswordNavCmd(it)
                vm.navCmdPipeline.sendNavCmd(newPasswordNavCmd)
            }
        }

        binding.closeImageView.setOnClickAction {
            // Allows dismissal even after the state has been saved, where a plain dismiss would
            // throw.
            dismissAllowingStateLoss()
        }
    }

    override fun onBottomSheetCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        super.onBottomSheetCreated(bottomSheetView, bottomSheetBehavior)
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        // Opens fully expanded on a transparent sheet, then posts the height adjustment so it runs
        // on a later pass of the main thread rather than during creation.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetView.post(
            BottomSheetHeightRunnable(
                bottomSheetBehavior as BottomSheetBehavior<View>,
                bottomSheetView,
                0
            )
        )
    }
}

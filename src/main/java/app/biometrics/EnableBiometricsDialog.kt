/*
 * Shows a bottom sheet that runs the system biometric prompt when its button is tapped.
 * BiometricCallback sends results to EnableBiometricsViewModel, and the observer binds that view
 * model's state back into the loading button. onBottomSheetCreated stretches the sheet to the
 * parent height below a top margin, over a transparent background.
 */
package app.biometrics

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.binding.ImageButtonBinding
import app.common.util.areNotificationsEnabled
import app.common.util.setOnClickAction
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.kz.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnableBiometricsDialog : BaseBottomSheetDialogFragment<ViewBinding>() {

    internal val viewModel: EnableBiometricsViewModel by viewModel()

    /**
     * Null until onBindingCreated creates it, and null again after onDestroyView. While it is
     * null, the main button dismisses the sheet instead of authenticating.
     */
    private var biometricPrompt: BiometricPrompt? = null

    override fun onDestroyView() {
        super.onDestroyView()
        biometricPrompt = null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ImageButtonBinding.inflate(inflater, container, false)

    override fun getScreenConfig(): BaseViewModel = viewModel

    override fun setupObservers() {
        super.setupObservers()
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. The
        // loading button renders each non-null state.
        viewModel.state?.observe(
            viewLifecycleOwner,
            Observer { state ->
                state?.let {
                    (binding as ImageButtonBinding?)?.loadingButton?.bindModel(it, true)
                }
            }
        )
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        binding as ImageButtonBinding

        // The prompt exists only when an activity is attached and the biometrics check passes;
        // otherwise it stays null.
        activity?.let {

            // The prompt is created only when areNotificationsEnabled() returns true for the
            // activity. Otherwise a tap on the button below falls through to dismissal.
            if (it.areNotificationsEnabled()) {
                biometricPrompt = BiometricPrompt(
                    this,
                    ContextCompat.getMainExecutor(it),
                    BiometricCallback(this)
                )
            }
        }

        binding.imageView.setOnClickAction {
            dismissAllowingStateLoss()
        }
        binding.loadingButton.setOnClickAction {
            biometricPrompt?.let {

                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(resources.getString(R.string.registration_of_biometrics))
                    .setNegativeButtonText(
                        resources.getString(
                            R.string.cancel
                        )
                    )
                    .build()

                // Choosing the negative button ends the prompt with ERROR_NEGATIVE_BUTTON.
                // BiometricCallback ignores that error, so cancelling leaves the sheet open
                // without reporting an error.
                it.authenticate(promptInfo)
            } ?: dismissAllowingStateLoss()
        }
    }

    override fun onBottomSheetCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        val heightPixel = ViewGroup.LayoutParams.MATCH_PARENT

        bottomSheetBehavior.state = 3
        // The ratio must lie strictly between 0 and 1, so this value just under 1 makes the
        // half-expanded height almost the full height.
        bottomSheetBehavior.halfExpandedRatio = 0.9999999f

        val layoutParams = bottomSheetView.layoutParams
        layoutParams.height = heightPixel
        (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
            0,
            resources.getDimensionPixelSize(R.dimen.normalSpace),
            0,
            0
        )
        bottomSheetView.layoutParams = layoutParams
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        // The state is set again after the new layout params have been applied and laid out, then
        // another layout pass is requested.
        bottomSheetView.post {
            bottomSheetBehavior.state = 3
            bottomSheetView.requestLayout()
        }
    }

    companion object
}

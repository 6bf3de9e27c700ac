package app.ixdaria

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.util.setOnClickAction
import app.common.util.updateText
import app.ui.base3.BaseViewModel
import app.ui.base3.BaseBottomSheetDialogFragment
import com.airbnb.lottie.LottieDrawable
import com.welteza.app.kz.databinding.DialogIxdaRiaBinding
import com.welteza.app.model.navCmd.IdentificationFormNavCmd
import com.welteza.app.model.navCmd.SupportNavCmd
import org.koin.androidx.viewmodel.ext.android.viewModel

class IdentificationFailedDialog : BaseBottomSheetDialogFragment<DialogIxdaRiaBinding>() {

    private val viewModel by viewModel<IdentificationFailedViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogIxdaRiaBinding {
        return DialogIxdaRiaBinding.inflate(inflater, container, false)
    }

    override fun getScreenConfig(): BaseViewModel {
        return viewModel
    }

    override fun setupObservers() {
        super.setupObservers()
        // Null messages are ignored; binding is null once the view is destroyed, so the update is
        // then skipped.
        viewModel.message?.observe(viewLifecycleOwner) { message ->
            message ?: return@observe
            binding?.ixdaRiaMessageTextView.updateText(message)
        }
    }

    override fun onBindingCreated(binding: DialogIxdaRiaBinding, savedInstanceState: Bundle?) {
        // The animation loops until the dialog is closed.
        binding.ixdaRiaLottieView.repeatCount = LottieDrawable.INFINITE

        binding.ixdaRiaTryAgainButton.setOnClickAction {
            // dismissAllowingStateLoss does not throw when the host has already saved its state,
            // so the dialog still closes before navigating.
            dismissAllowingStateLoss()
            IdentificationFormNavCmd().execute(activity)
        }
        binding.ixdaRiaCustomerSupportButton.setOnClickAction {
            dismissAllowingStateLoss()
            SupportNavCmd().execute(activity)
        }
        binding.ixdaRiaCloseImageView.setOnClickAction {
            dismissAllowingStateLoss()
        }
    }
}

/*
 * Bottom sheet showing the unknown-identification status in the Lottie status layout, backed by a
 * Koin-provided view model. onBindingCreated loops the animation and wires the caption, title and
 * icon to the dismiss, support and close handlers. The observer set up in setupObservers fills the
 * subtitle with the state's message. It shows the caption only when an update is available.
 */
package identification.unknown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.LottieStatusBinding
import app.common.util.applyText
import app.common.util.applyVisibility
import app.common.util.setOnClickAction
import app.ui.base3.BaseViewModel
import com.airbnb.lottie.LottieDrawable
import qq.BaseBottomSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class IdentificationUnknownDialog : BaseBottomSheetFragment<ViewBinding>() {

    val viewModel: IdentificationUnknownViewModel by viewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        LottieStatusBinding.inflate(inflater, container, false)

    override fun getScreenConfig(): BaseViewModel = viewModel

    override fun setupObservers() {
        super.setupObservers()

        viewModel.identificationUnknownState?.observe(viewLifecycleOwner) {
            // A state that arrives while no binding exists is dropped.
            val binding = binding as LottieStatusBinding? ?: return@observe

            // A null state leaves the views as they are.
            val state = it ?: return@observe

            binding.subtitle.applyText(state.message)
            binding.caption.applyVisibility(state.isUpdateAvailable)
        }
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        binding as LottieStatusBinding
        binding.animation.repeatCount = LottieDrawable.INFINITE
        binding.caption.setOnClickAction(DismissClickListener(this))
        binding.title.setOnClickAction(SupportClickListener(this))
        binding.icon.setOnClickAction(CloseClickListener(this))
    }

    companion object {
        const val REQUEST_ID = 0
    }
}

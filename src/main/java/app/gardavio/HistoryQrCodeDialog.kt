package app.gardavio

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SquareImageBinding
import app.common.util.ViewUtils
import app.common.util.resolveThemeAttrValue
import app.common.util.setOnClickAction
import app.common.util.setQrCode
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.kz.R
import com.welteza.app.model.HistoryQrCode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HistoryQrCodeDialog : BaseBottomSheetDialogFragment<SquareImageBinding>() {

    val viewModelLazy = viewModel<HistoryQrCodeViewModel> {
        val historyQrCode = if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getSerializable(ARG_HISTORY_QR_CODE, HistoryQrCode::class.java)!!
        } else {
            requireArguments().getSerializable(ARG_HISTORY_QR_CODE) as HistoryQrCode
        }
        parametersOf(historyQrCode)
    }

    override fun getScreenConfig(): BaseViewModel = viewModelLazy.value

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SquareImageBinding {
        return SquareImageBinding.inflate(inflater, parent, false)
    }

    override fun setupObservers() {
        super.setupObservers()

        viewModelLazy.value.qrCodeState.observe(viewLifecycleOwner) { viewState ->
            if (viewState != null) {
                binding?.image?.also { imageView ->
                    val color = R.attr.grayC1.resolveThemeAttrValue(context)
                    // The code is drawn in the theme's gray on a transparent background.
                    imageView.setQrCode(viewState.qrCode, Color.TRANSPARENT, color)
                }
            }
        }
    }

    override fun onBindingCreated(binding: SquareImageBinding, savedInstanceState: Bundle?) {
        binding.label.setOnClickAction {
            dismissAllowingStateLoss()
        }
    }

    override fun onBottomSheetCreated(
        bottomSheetView: View,
        bottomSheetBehavior: BottomSheetBehavior<*>
    ) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        bottomSheetView.post {
            bottomSheetBehavior.peekHeight = bottomSheetView.height
        }
    }

    companion object {
        private const val ARG_HISTORY_QR_CODE = "gardaVio"
    }

}

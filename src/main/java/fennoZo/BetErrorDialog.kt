package fennoZo

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.jalvedor.PlaceholderViewModel
import app.binding.LottieCardBinding
import app.common.util.setOnClickAction
import app.ui.base3.BaseViewModel
import app.ui.sheet.BaseHistoryBottomSheet
import com.welteza.app.model.Screen
import org.koin.androidx.viewmodel.ext.android.viewModel

class BetErrorDialog : BaseHistoryBottomSheet<LottieCardBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The placeholder view model serves as the screen config for this sheet.
     */
    private val viewModel: BaseViewModel by viewModel<PlaceholderViewModel>()

    override fun getScreenConfig(): BaseViewModel = viewModel

    override fun getScreen(): Screen = Screen.BET_ERROR_DIALOG

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LottieCardBinding {
        return LottieCardBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: LottieCardBinding, savedInstanceState: Bundle?) {
        // Tapping the message opens bet history and closes the sheet.
        binding.messageText.setOnClickAction {
            openHistoryAndDismiss()
        }
        // The animation loops until the sheet is dismissed.
        binding.animation.repeatCount = ValueAnimator.INFINITE
    }

}

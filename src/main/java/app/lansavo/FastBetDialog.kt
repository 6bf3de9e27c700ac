package app.lansavo

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel

import com.welteza.app.kz.databinding.DialogDefaultLansaVoBinding
import com.welteza.app.model.Screen

import messages.AmountViewHelper

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import app.ui.CancelListener

import app.common.util.hideKeyboard
import app.common.util.setOnClickAction

class FastBetDialog : BaseBottomSheetDialogFragment<DialogDefaultLansaVoBinding>() {

    private var amountBinder: AmountViewHelper? = null

    /**
     * The origin screen comes from the arguments: API 33 and up use the typed getter, older
     * versions the deprecated cast. A missing argument throws here.
     */
    private val viewModel: FastBetViewModel by viewModel(
        parameters = {
            parametersOf(
                if (Build.VERSION.SDK_INT >= 33) {
                    requireArguments().getSerializable("from_screen", Screen::class.java)!!
                } else {
                    @Suppress("DEPRECATION")
                    requireArguments().getSerializable("from_screen") as Screen
                }
            )
        },
    )

    override fun getScreenConfig(): BaseViewModel = viewModel

    override fun getScreen(): Screen = Screen.DEFAULT_FAST_BET

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so the helper built around amountView does not outlive the destroyed view.
        amountBinder = null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDefaultLansaVoBinding {
        return DialogDefaultLansaVoBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: DialogDefaultLansaVoBinding, savedInstanceState: Bundle?) {
        amountBinder = AmountViewHelper(binding.amountView)

        binding.okButton.setOnClickAction {
            viewModel.confirmBet()
        }
        binding.amountView.setListener(viewModel)
        binding.amountView.focusAmountDelayed(200L)

        binding.closeButton.setOnClickAction {
            activity.hideKeyboard()
            dismissAllowingStateLoss()
        }

        // Set on the created dialog here, so they are not attached until the binding exists.
        dialog?.setOnDismissListener(FastBetDismissListener(this))
        dialog?.setOnCancelListener(CancelListener(1, this))
    }

    override fun setupObservers() {
        super.setupObservers()

        viewModel.state.observe(viewLifecycleOwner) {
            // The state LiveData is nullable; a null value is ignored.
            it ?: return@observe

            binding?.amountView?.setViewState(it.amountState)
        }

        // Fires only after confirmBet passes validation, so a failed minimum check keeps the sheet
        // open.
        viewModel.closeEventLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe

            activity.hideKeyboard()
            dismissAllowingStateLoss()
        }

        // Does nothing when amountBinder is null, so messages are shown only while a view is
        // bound.
        amountBinder?.setupObservers(viewLifecycleOwner, viewModel.messages)
    }
}

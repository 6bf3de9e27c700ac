/*
 * Bottom-sheet dialog for entering an amount. Its view model is built with the origin Screen taken
 * from the arguments, and the amount view sends its input to that view model. Each state update
 * redraws the amount view, while any event or the close button hides the keyboard and dismisses
 * the dialog. The toast helper exists only between onBindingCreated and onDestroyView.
 */
package app.stake

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import messages.AmountViewHelper
import app.binding.AmountItemBinding
import app.common.util.hideKeyboard
import app.common.util.setOnClickAction
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Screen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DefaultStakeDialogFragment : BaseBottomSheetDialogFragment<AmountItemBinding>() {

    private val viewModel by viewModel<DefaultStakeViewModel> {
        // The origin Screen must be stored under from_screen. A missing value throws on both
        // branches.
        val screen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("from_screen", Screen::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable("from_screen") as Screen
        }
        parametersOf(screen)
    }

    val stakeViewModel: DefaultStakeViewModel
        get() = viewModel

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): AmountItemBinding =
        AmountItemBinding.inflate(inflater, parent, false)

    override fun getScreenConfig(): BaseViewModel {
        return stakeViewModel
    }

    override fun getScreen(): Screen {
        return Screen.DEFAULT_STAKE
    }

    override fun setupObservers() {
        super.setupObservers()
        // Each non-null state redraws the amount view. The binding may already be gone, so the
        // calls stay null-safe.
        stakeViewModel.state?.observe(viewLifecycleOwner) {
            it?.let { state ->
                binding?.amountView?.setViewState(state.amountState)
            }
        }

        // Any non-null event closes the dialog, whatever it contains.
        stakeViewModel.events?.observe(viewLifecycleOwner) { event ->
            event?.let {
                activity.hideKeyboard()
                dismissAllowingStateLoss()
            }
        }

        // If the helper has not been created yet, the toast is not observed.
        amountViewController?.observeToast(viewLifecycleOwner, stakeViewModel.toast)
    }

    private var amountViewController: AmountViewHelper? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the helper, which holds the amount view, so the destroyed view is not kept alive.
        amountViewController = null
    }

    override fun onBindingCreated(binding: AmountItemBinding, savedInstanceState: Bundle?) {
        binding.amountView.let {
            this.amountViewController = AmountViewHelper(it)
            binding.okButton.setOnClickAction {
                stakeViewModel.confirm()
            }

            it.setListener(stakeViewModel)
            it.focusAmountDelayed(200L)
        }

        binding.closeButton.setOnClickAction {
            activity.hideKeyboard()
            dismissAllowingStateLoss()
        }

        // Both listeners hide the keyboard and then call the fragment's own onDismiss and
        // onCancel. Setting a listener here replaces the dialog's existing one, so these calls are
        // what still reach those methods.
        dialog?.setOnDismissListener { dialog ->
            activity.hideKeyboard()
            onDismiss(dialog)
        }

        dialog?.setOnCancelListener { dialog ->
            activity.hideKeyboard()
            onCancel(dialog)
        }
    }

}

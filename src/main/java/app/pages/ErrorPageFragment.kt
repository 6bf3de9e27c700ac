/*
 * Shows an error page: the error state is read lazily from the fragment arguments and passed to
 * the error view once the binding exists. The view's actions are routed to the parent fragment
 * through ErrorPageActionRouter. A placeholder view model serves as the root controller, and no
 * screen is reported.
 */
package app.pages

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.jalvedor.PlaceholderViewModel
import app.binding.ErrorScrollBinding
import app.ui.base3.BaseFragment
import actions.ErrorDialogParams
import org.koin.androidx.viewmodel.ext.android.viewModel

class ErrorPageFragment: BaseFragment<ErrorScrollBinding>() {

    private val viewModel by viewModel<PlaceholderViewModel>()
    private val errorViewState: ErrorDialogParams by lazy {
        // On API 33 and later the state comes through ErrorPageArgs. Older versions read the
        // serializable directly. On both paths, missing arguments or a null value throw.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ErrorPageArgs.getErrorViewState(requireArguments())!! as ErrorDialogParams
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable("ErrorPageFragment_errorViewState") as ErrorDialogParams
        }
        result
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ErrorScrollBinding =
        ErrorScrollBinding.inflate(inflater, parent, false)

    override fun onBindingCreated(binding: ErrorScrollBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        with(binding) {
            errorView.setViewState(errorViewState)
            errorView.setActionListener(ErrorPageActionRouter(this@ErrorPageFragment))
        }
    }

    override fun createRootController() = viewModel

    override fun getScreen() = null

}

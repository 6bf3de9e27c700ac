/*
 * Shows an error state as a bottom-sheet dialog. The companion `show` stores the params in the
 * fragment arguments. When the binding is created, the params are read back, each of the three
 * button actions gets a closing action appended, and the result goes to the error view. The
 * fragment is the view's action listener: `handleAction` dismisses on the closing id, passes
 * support-chat navigation commands to the pipeline and unpacks action groups recursively. The
 * sheet opens fully expanded on a transparent background, with a theme picked for dark or light
 * mode.
 */
package app.errordialog2

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.kz.R
import actions.Action
import actions.ActionListener
import actions.ErrorDialogParams
import actions.toActionGroup
import app.common.util.setOnClickAction
import app.actions.NavCmdPipeline
import app.impl.NavCmdPipelineImpl
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import app.binding.ErrorImageBinding
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import app.jalvedor.PlaceholderViewModel

class ErrorDialogFragment2 : BaseBottomSheetDialogFragment<ErrorImageBinding>(), ActionListener {

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ErrorImageBinding {
        return ErrorImageBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Gives the base class the placeholder view model declared below, which the Koin delegate
     * creates on first access.
     */
    override fun getScreenConfig(): BaseViewModel {
        return placeholderViewModel
    }

    private val placeholderViewModel: PlaceholderViewModel by viewModel()

    companion object {
        const val DEFAULT_STYLE = 0

        /** Shows the sheet with these params, read back from the "error_view_state" argument. */
        fun show(errorViewState: ErrorDialogParams, fragmentManager: FragmentManager) {
            val dialog = ErrorDialogFragment2()
            // The params go into the arguments bundle rather than a field, so they survive the
            // fragment being recreated. The key must match the one read back in `errorViewState`.
            dialog.arguments = Bundle().apply { putSerializable("error_view_state", errorViewState) }
            dialog.show(fragmentManager, "ErrorDialogFragment")
        }
    }

    /**
     * Resolved from Koin on first use as the concrete `NavCmdPipelineImpl` but held through the
     * `NavCmdPipeline` interface. Only `handleAction` uses it, for support-chat commands.
     */
    private val actionDispatcher: NavCmdPipeline by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<NavCmdPipelineImpl>()
    }

    /**
     * Read lazily on first access, so the arguments must already be set by `show`. On API 33 and
     * later the typed `getSerializable` is used; older versions use the untyped call plus a cast.
     * In both branches a missing entry throws instead of yielding null.
     */
    private val errorViewState: ErrorDialogParams by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("error_view_state", ErrorDialogParams::class.java)!!
        } else {
            requireArguments().getSerializable("error_view_state") as ErrorDialogParams
        }
    }

    override fun onBindingCreated(binding: ErrorImageBinding, savedInstanceState: Bundle?) {

        // Each slot becomes a group of its own action followed by 4101. For example, a primary
        // action A becomes [A, 4101], while a null secondary action becomes just [4101], because
        // `listOfNotNull` drops the null.
        var viewState = errorViewState

        // Every button also fires the closing action 4101 after its own action.
        viewState = viewState.copy(
            primaryAction = listOfNotNull(viewState.primaryAction, Action.ResIdAction(4101)).toActionGroup(),
            secondaryAction = listOfNotNull(viewState.secondaryAction, Action.ResIdAction(4101)).toActionGroup(),
            tertiaryAction = listOfNotNull(viewState.tertiaryAction, Action.ResIdAction(4101)).toActionGroup()
        )

        binding.errorView.setViewState(viewState = viewState)
        // Button clicks in the error view come back to `handleAction` on this fragment.
        binding.errorView.actionListener = this

        binding.iconView.setOnClickAction {
            // `dismissAllowingStateLoss` avoids the exception a plain `dismiss` throws once the
            // state has been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun getThemeResId(dark: Boolean): Int {
        return if (dark) {
            R.style.BottomSheetDialogNoKeyboard_Dark
        } else {
            R.style.BottomSheetDialogNoKeyboard_Light
        }
    }

    override fun onBottomSheetCreated(bottomSheet: View, bottomSheetBehavior: BottomSheetBehavior<*>) {

        // The sheet container is made transparent so only the layout's own background shows.
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        // Forces the fully open state, so the sheet never stops at its collapsed height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Groups are walked in list order. For example, [SupportChatAction, ResIdAction(4101)] first
     * sends the navigation command and then dismisses. Any other resId, and any other action type,
     * is ignored.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is Action.ResIdAction -> when (action.resId) {
                4101 -> dismissAllowingStateLoss()
                else -> Unit
            }
            is Action.SupportChatAction -> {
                actionDispatcher.sendNavCmd(action.navCmd)
            }
            is Action.ActionGroup -> action.actions.forEach(::handleAction)
            else -> Unit
        }
    }
}

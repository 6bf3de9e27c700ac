package app.melnevel

import app.analytics.events.SettingsChangeEvent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base3.BaseBottomSheetDialogFragment
import app.binding.ConstraintLabelBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.navCmd.DefaultFastBetDialogNavCmd
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import daltevan.ScreenArgumentReader
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.common.util.setOnClickAction
import app.common.util.setText
import app.common.util.setTextResId
import app.common.util.setVisible

/**
 * Bottom sheet showing fast bet information; its actions depend on the dialog type passed in the
 * arguments.
 */
class FastBetInfoDialog :
    BaseBottomSheetDialogFragment<ConstraintLabelBinding>() {

    /**
     * Both arguments are required, and the order (screen, then dialog type) must match the view
     * model's parameters.
     */
    private val viewModel by viewModel<FastBetInfoViewModel> {
        val from: Screen
        val dialogType: FastBetInfoDialogType

        // From API 33 the arguments are read through helpers; older versions cast the serializable
        // extras by key directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            from = ScreenArgumentReader.getScreen(requireArguments())!!
            dialogType = FastBetInfoDialogArgs.getFastBetInfoDialogType(requireArguments())!!
        } else {
            // A missing or mistyped argument makes this cast throw, so callers must always set
            // both keys.
            from = requireArguments().getSerializable("from_screen") as Screen
            dialogType =
                requireArguments().getSerializable("fast_bet_info_dialog_type") as FastBetInfoDialogType
        }
        parametersOf(from, dialogType)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConstraintLabelBinding {
        // Not attached to the container; the dialog attaches the root itself.
        val view = inflater.inflate(R.layout.dialog_fast_bet_info, container, false)
        // Every required child is checked in layout order; the first missing one is reported.
        var missingId = R.id.action_button
        val actionButton = ViewBindings.findChildViewById<View>(view, R.id.action_button) as AppCompatTextView?
        if (actionButton != null) {
            missingId = R.id.bottom_divider
            if ((ViewBindings.findChildViewById<View>(view, R.id.bottom_divider) as View?) != null) {
                missingId = R.id.cancel_button
                val cancelButton = ViewBindings.findChildViewById<View>(view, R.id.cancel_button) as AppCompatTextView?
                if (cancelButton != null) {
                    missingId = R.id.chevron_image_view
                    if ((ViewBindings.findChildViewById<View>(view, R.id.chevron_image_view) as AppCompatImageView?) != null) {
                        missingId = R.id.close_action
                        val closeAction = ViewBindings.findChildViewById<View>(view, R.id.close_action) as AppCompatImageView?
                        if (closeAction != null) {
                            missingId = R.id.default_stake_button
                            val defaultStakeButton = ViewBindings.findChildViewById<View>(view, R.id.default_stake_button) as ConstraintLayout?
                            if (defaultStakeButton != null) {
                                missingId = R.id.icon_image_view
                                if ((ViewBindings.findChildViewById<View>(view, R.id.icon_image_view) as AppCompatImageView?) != null) {
                                    missingId = R.id.lottie_animation_view
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.lottie_animation_view) as LottieAnimationView?) != null) {
                                        missingId = R.id.message_part_1_text_view
                                        if ((ViewBindings.findChildViewById<View>(view, R.id.message_part_1_text_view) as AppCompatTextView?) != null) {
                                            missingId = R.id.message_part_2_text_view
                                            if ((ViewBindings.findChildViewById<View>(view, R.id.message_part_2_text_view) as AppCompatTextView?) != null) {
                                                missingId = R.id.name_text_view
                                                if ((ViewBindings.findChildViewById<View>(view, R.id.name_text_view) as AppCompatTextView?) != null) {
                                                    // The layout root must be a ConstraintLayout,
                                                    // otherwise this cast throws before the remaining
                                                    // checks.
                                                    val root = view as ConstraintLayout
                                                    missingId = R.id.title_text_view
                                                    if ((ViewBindings.findChildViewById<View>(view, R.id.title_text_view) as AppCompatTextView?) != null) {
                                                        missingId = R.id.top_divider
                                                        if ((ViewBindings.findChildViewById<View>(view, R.id.top_divider) as View?) != null) {
                                                            missingId = R.id.value_text_view
                                                            val valueTextView = ViewBindings.findChildViewById<View>(view, R.id.value_text_view) as AppCompatTextView?
                                                            if (valueTextView != null) {
                                                                // The action button becomes title, cancel becomes
                                                                // subtitle, the close icon image, the default stake
                                                                // button content and the value text label.
                                                                return ConstraintLabelBinding(
                                                                    root,
                                                                    actionButton,
                                                                    cancelButton,
                                                                    closeAction,
                                                                    defaultStakeButton,
                                                                    valueTextView,
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the first missing ID makes the failure readable instead of showing
        // a bare number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getScreenConfig() = viewModel
    override fun getScreen(): Screen = Screen.FAST_BET_INFO

    override fun setupObservers() {
        super.setupObservers()
        // Null states are skipped, and binding is null once the view is gone.
        viewModel.viewState?.observe(viewLifecycleOwner) { viewState ->
            if (viewState == null) return@observe
            binding?.apply {
                // The default stake button and cancel button are shown or hidden per state, while
                // label and title text follow it as well.
                setVisible(content, viewState.defaultStakeButtonIsVisible)
                setVisible(subtitle, viewState.cancelButtonIsVisible)
                setText(label, viewState.defaultStakeText)
                setTextResId(title, viewState.actionButtonTextResId)
            }
        }
    }

    override fun onBindingCreated(binding: ConstraintLabelBinding, savedInstanceState: Bundle?) {
        // Dismisses even after instance state is saved, so a late tap still closes the sheet.
        binding.image.setOnClickAction {
            dismissAllowingStateLoss()
        }
        // The info dialog only closes; the config dialog also switches fast bet on first.
        binding.title.setOnClickAction {
            viewModel.apply {
                when (dialogType) {
                    FastBetInfoDialogType.INFO -> {
                        navigate(DismissDialogNavCmd())

                    }
                    FastBetInfoDialogType.CONFIG -> {
                        // The status is stored before the event is reported and the dialog is
                        // closed, so the event matches the saved setting.
                        gameSettings.setBalanceLoaded(true)

                        appReport.onEvent(
                            SettingsChangeEvent(
                                SettingsHelper.fastBetStatus(true),
                                FastBetInfoViewModel.fastBetInfoScreen,
                                fromScreen,
                            )
                        )

                        navigate(DismissDialogNavCmd())
                    }
                }
            }
        }
        binding.subtitle.setOnClickAction {
            dismissAllowingStateLoss()
        }
        // Opens the default stake dialog with this screen as the origin.
        binding.content.setOnClickAction {
            viewModel.apply {
                navigate(
                    DefaultFastBetDialogNavCmd(
                        FastBetInfoViewModel.fastBetInfoScreen
                    )
                )
            }
        }
    }

    override fun onBottomSheetCreated(
        bottomSheetView: View,
        bottomSheetBehavior: BottomSheetBehavior<*>
    ) {
        super.onBottomSheetCreated(bottomSheetView, bottomSheetBehavior)
        // Starts expanded so the whole content shows without dragging.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Themes without a keyboard are picked to match the user's dark or light choice.
     */
    override fun getThemeResId(isUserDarkTheme: Boolean): Int {
        return if (isUserDarkTheme) {
            R.style.BottomSheetDialogNoKeyboard_Dark
        } else {
            R.style.BottomSheetDialogNoKeyboard_Light
        }
    }

    companion object {
        fun show(fromScreen: Screen, dialogType: FastBetInfoDialogType, fragmentManager: FragmentManager) {
            FastBetInfoDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("from_screen", fromScreen)
                    putSerializable("fast_bet_info_dialog_type", dialogType)
                }
            }.show(fragmentManager, FastBetInfoDialog::class.java.name)
        }
    }
}

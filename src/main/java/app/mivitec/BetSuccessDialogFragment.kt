package app.mivitec

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.analytics.events.SubscriptionClickEvent
import app.binding.GalraNorBinding
import com.welteza.app.util.bindText
import app.common.util.setInteractive
import app.common.util.setOnClickAction
import app.common.util.setVisible
import app.drive.Bet
import app.ui.base3.BaseViewModel
import app.ui.sheet.BaseHistoryBottomSheet
import com.welteza.app.model.Global
import com.welteza.app.model.Screen
import com.welteza.app.model.SubscriptionClickType
import com.welteza.app.model.navCmd.ShareBetNavCmd
import com.welteza.app.model.toPlacedBetUIBundle
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom sheet shown after a bet is placed: the bet itself, an optional share action and a
 * notifications prompt.
 */
class BetSuccessDialogFragment : BaseHistoryBottomSheet<GalraNorBinding>() {

    companion object {
        private val BET_SUCCESS_SCREEN: Screen = Screen.BET_SUCCESS_DIALOG
    }

    private val canShare: Boolean by lazy {
        // A missing argument bundle or key means no sharing.
        arguments?.getBoolean("can_share") ?: false
    }
    private val placedBet: Bet by lazy {
        // Both branches throw if the bundle or bet is absent; Android 13 and above read through
        // the typed getSerializable, older versions cast getSerializable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("placed_bet", Bet::class.java)!!
        } else {
            requireArguments().getSerializable("placed_bet") as Bet
        }
    }
    private val viewModel: BetSuccessViewModel by viewModel()

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, not only on creation.
        viewModel.notificationsStorage.disable()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GalraNorBinding {
        // attachToParent is false because the host attaches the returned root.
        return GalraNorBinding.inflate(inflater, container, false)
    }

    override fun getScreenConfig(): BaseViewModel = viewModel

    override fun getScreen(): Screen = BET_SUCCESS_SCREEN

    override fun setupObservers() {
        super.setupObservers()
        viewModel.viewState?.observe(viewLifecycleOwner) { viewState ->
            if (viewState != null) {
                (binding as GalraNorBinding?)?.apply {
                    titleText.bindText(viewState.closeButtonText)
                    if (viewState.isVisibleNotificationsContent) {
                        // With notifications enabled, the row stops reacting and shows the info
                        // text and close image instead of the switch and odds text.
                        contentLayout.setInteractive(!viewState.isEnabledNotifications)
                        contentLayout.setVisible(true)
                        // Reset on every state so a later check is a real change and reaches the
                        // listener.
                        toggleSwitch.isChecked = false
                        toggleSwitch.setVisible(!viewState.isEnabledNotifications)
                        infoText.setVisible(viewState.isEnabledNotifications)
                        oddsText.setVisible(!viewState.isEnabledNotifications)
                        closeImage.setVisible(viewState.isEnabledNotifications)
                    } else {
                        contentLayout.setInteractive(false)
                        contentLayout.setVisible(false)
                        toggleSwitch.isChecked = false
                        toggleSwitch.setVisible(false)
                        infoText.setVisible(false)
                        oddsText.setVisible(false)
                        closeImage.setVisible(false)
                    }
                }
            }
        }
    }

    override fun onBindingCreated(binding: GalraNorBinding, savedInstanceState: Bundle?) =
        binding.run {
            val placedBet = placedBet

            // Any touch on the dialog stops the running countdown
            view?.setOnTouchListener { _, _ ->
                if (viewModel.notificationsLevel.value != -1) {
                    viewModel.timer.stopCountDown()
                    viewModel.notificationsLevel.value = -1
                }
                // False lets the touch go on to normal click handling.
                false
            }

            // Back press and outside taps cannot close it; dismissal goes through the view model.
            isCancelable = false

            // Playback stops at 0.7 of the animation.
            statusAnimation.setMaxProgress(0.7f)

            val newYearEnabled = Global.isNewYearThemeEnabled()

            with(loadingAnimation) {
                // Shown only with the New Year theme.
                setVisible(newYearEnabled)
                if (newYearEnabled) {
                    playAnimation()
                }
            }

            titleText.setOnClickAction { viewModel.dismiss(true) }
            iconImage.setOnClickAction { openHistoryAndDismiss() }

            val canShare = canShare

            amountText.setVisible(canShare)
            arrowImage.run {
                setVisible(canShare)
                setOnClickAction {
                    ShareBetNavCmd(
                        placedBet = placedBet,
                        fromScreen = BET_SUCCESS_SCREEN,
                        hideOrdinar = false
                    ).execute(activity)

                    // needFeedback is false because navigation has moved on to sharing.
                    viewModel.dismiss(needFeedback = false)
                }
            }
            // Tapping the row checks the switch, which runs the listener below.
            contentLayout.setOnClickAction { toggleSwitch.isChecked = true }
            toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {

                    // Cancels any pending dismissal first, so only one job runs.
                    viewModel.dismissJob?.cancel()
                    viewModel.wannaEnableNotifications()

                    // Reported only when the switch turns on.
                    viewModel.appReport.onEvent(
                        SubscriptionClickEvent(SubscriptionClickType.SUBSCRIPTION_RESULT)
                    )
                }
            }
            val user = router.user
            val placedBetUIBundle = placedBet.toPlacedBetUIBundle(
                user,
                requireContext(),
                profile
            )
            val ordinarBet = ordinarBet
            val multiBet = this.multiBet

            // Exactly one of the two bet views is visible.
            when (placedBet) {
                is Bet.Ordinar2 -> {
                    multiBet.visibility = View.GONE
                    ordinarBet.visibility = View.VISIBLE

                    ordinarBet.bindPlacedBet(
                        numberText = null,
                        dateText = null,
                        placedBet = placedBet,
                        isOrdinarTitle = false,
                        placedBetUIBundle = placedBetUIBundle
                    )
                }
                is Bet.System,
                is Bet.Express2 -> {
                    multiBet.visibility = View.VISIBLE
                    ordinarBet.visibility = View.GONE

                    multiBet.bindPlacedBet(
                        number = null,
                        betTime = null,
                        placedBet = placedBet,
                        placedBetUIBundle = placedBetUIBundle
                    )
                }
            }
        }
}

/*
 * Owns the ordinar bet bottom sheet and wires it all up at construction. View model streams feed
 * observers owned by the activity, each sheet widget gets a listener holding this controller, and
 * a sheet callback tracks how the sheet gets hidden. Listeners and observers reach shared state
 * only through this controller's public fields, notably viewModel, bottomSheetBehavior,
 * ordinarView and lastInteractionTime. Sheet moves are requested by posting a state to
 * hideStepLiveData, not by setting the behavior here. placeBet loads an item and asks for
 * expansion, while setExpanded and hideOrdinar adjust the flow flag and hidden state.
 */
package app.coupon3

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.model.CoefficientsChanges
import com.welteza.app.model.HideOrdinarResult
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.IS_QA
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.OrdinarItem
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.uiCore.widget.CouponButton
import com.welteza.app.uiCore.widget.OrdinarView
import app.actions.MatchesRouter
import app.callbacks3.UserEventListener
import app.common.util.setOnClickAction

class CouponSheetController(
    activity: MainActivity,
    isInitiallyHidden: Boolean,
    val lockView: View,
    val appReport: UserEventListener,
    val ordinarView: OrdinarView,
    val couponButton: CouponButton,
    val viewModel: CouponViewModel,
    val onVisibilityChanged: (Boolean) -> Unit
) {

    /**
     * Set at construction and again by placeBet. CouponUpdateObserver measures elapsed time
     * against it to choose its render flag.
     */
    var lastInteractionTime = System.currentTimeMillis()

    /**
     * BottomSheetBehavior.from throws unless ordinarView is a CoordinatorLayout child with a
     * BottomSheetBehavior attached.
     */
    val bottomSheetBehavior = BottomSheetBehavior.from(ordinarView)

    init {
        // The lock view swallows clicks while it covers the screen.
        lockView.setOnClickListener { }

        // This state is set before OrdinarSheetCallback is registered, so the callback never sees
        // this initial hide.
        if (isInitiallyHidden) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // Each stream is observed with the activity as owner. Every observer here takes a nullable
        // value and ignores null.
        viewModel.errorMessageData.observe(activity, ShowErrorMessage(this, activity))
        viewModel.eventData.observe(activity, EventShakeObserver(this, activity))
        viewModel.isLoadingData.observe(activity, DrawerLockObserver(this, activity))
        viewModel.viewStateData.observe(activity, CouponUpdateObserver(this))
        viewModel.buttonViewState.observe(activity, CouponButtonObserver(this))
        viewModel.hideStep.observe(activity, SheetStateObserver(this))

        couponButton.setOnClickAction(CouponNavClickListener(this))

        ordinarView.binding.amountView.listener = AmountViewListener(this)
        ordinarView.binding.bonusBalancesView.setListener(BonusBalancesListener(this))
        ordinarView.binding.placeBetButton.setOnClickAction(ViewClickHandler(this))
        ordinarView.binding.addToCouponButton.setOnClickAction(AddToCouponClickHandler(this))
        ordinarView.binding.placeBonusBetButton.setOnClickAction(ResetClickHandler(this))
        ordinarView.binding.bonusBalanceButton.setListener(BonusButtonListener(this, activity))
        ordinarView.binding.coefficientChangedView.setListener(CoefficientChangedListener(this))

        OrdinarSheetCallback(controller = this).also {
            bottomSheetBehavior.addBottomSheetCallback(it)
        }

        // The long-click hook is installed only when IS_QA is set.
        if (IS_QA) {
            ordinarView.binding.matchNameTextView.setOnLongClickListener(LongClickHandler(0, this))
        }
    }

    /**
     * Only a UI_AND_DATA_HIDDEN result restores the amount view's default visibility. Any result
     * is returned unchanged.
     */
    fun hideOrdinar(strategy: HideOrdinarStrategy): HideOrdinarResult {
        val result = viewModel.hideOrdinar(strategy)
        if (result == HideOrdinarResult.UI_AND_DATA_HIDDEN) {
            ordinarView.binding.amountView.isDefaultVisible = true
        }
        return result
    }

    /**
     * isPlacingFlow both stores the value and guards repeats: asking for the value it already
     * holds returns at once. Going true while no ordinar is shown only flips the flag and posts
     * nothing. Going false always posts STATE_HIDDEN.
     */
    fun setExpanded(expanded: Boolean) {
        val isExpanded = viewModel.isPlacingFlow

        if (isExpanded.value == expanded) return

        isExpanded.value = expanded

        when {
            expanded && viewModel.isOrdinarShown -> {
                viewModel.hideStepLiveData.postValue(BottomSheetBehavior.STATE_EXPANDED)
            }

            !expanded -> {
                viewModel.hideStepLiveData.postValue(BottomSheetBehavior.STATE_HIDDEN)
            }
        }
    }

    fun placeBet(
        ordinarItem: OrdinarItem,
        amountText: String?,
        analyticsBundle: OrdinarAnalyticsBundle,
        coefficientsChanges: CoefficientsChanges? = null
    ) {
        // A null or blank amount falls back to the bet already on screen, or to null if none is
        // shown. This reads isOrdinarShown before the next line sets it to true; in the other
        // order, the old amount text would always be reused.
        val amountTextToUse = if (amountText.isNullOrBlank()) {
            if (viewModel.isOrdinarShown) viewModel.betState.sourceAmountText else null
        } else {
            amountText
        }
        viewModel.isOrdinarShown = true
        viewModel.updateStateIf(
            LoadOrdinarAction(
                viewModel,
                ordinarItem,
                amountTextToUse,
                coefficientsChanges,
                analyticsBundle
            )
        )
        // The analytics screen prefers fromScreen and falls back to screen when that is null.
        val screen = analyticsBundle.fromScreen ?: analyticsBundle.screen
        viewModel.ordinarItemBridge.setScreenArgs(
            MatchesRouter.ScreenArgs(
                ordinarItem.stake.apid,
                screen,
                ordinarItem.match.sport.id,
                ordinarItem.match.id
            )
        )
        viewModel.hideStepLiveData.postValue(BottomSheetBehavior.STATE_EXPANDED)
        // Resetting the time here makes renders in the next 500 ms pass false as their second
        // argument.
        lastInteractionTime = System.currentTimeMillis()
        ordinarView.binding.amountView.isDefaultVisible = true
    }
}

/*
 * Shows the bet basket as a full-height bottom sheet with three tabs (ordinar, express, system) in
 * a ViewPager2, and keeps the view model's basket type in step with the selected page. The express
 * flag given to show decides both the view model's starting BasketType and the first page shown.
 * prepareView builds the helper components, the pager, the tab titles and the page callback.
 * observeViewModels then connects the view model's events to navigation, the result dialogs,
 * dismissal and rendering. Bet controller actions go straight to the view model, and
 * system-variant choices arrive through SystemEvents.
 */
package com.welteza.app.ui.basketFlow

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.BasketSystem
import com.welteza.app.model.BasketType
import com.welteza.app.model.StakeChange
import com.welteza.app.ui.common.component.BetEventsComponentResolver
import com.welteza.app.ui.common.component.betController.BetControllerView
import com.welteza.app.ui.common.event.SystemEvents
import com.welteza.app.ui.common.other.NavControllerHolder
import com.welteza.app.ui.stakeFlow.error.ErrorDialog
import com.welteza.app.ui.stakeFlow.success.SuccessDialog
import com.welteza.app.uiCore.BaseBottomSheetDialogFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.util.bindStakeChangedEffect
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.removeCallbacksSafety
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BasketDialog : BaseBottomSheetDialogFragmentOld(), SystemEvents {

    companion object {
        private const val TAG = "BasketDialogFragment_tag"
        private const val START_FROM_EXPRESS_KEY = "start_from_express"

        /**
         * Puts the start flag into the fragment arguments rather than a field, so the value is
         * still there when the fragment is recreated; TAG is the tag used with the fragment
         * manager.
         */
        fun show(fragmentManager: FragmentManager, startFromExpress: Boolean) {
            BasketDialog()
                .apply {
                    arguments = Bundle().apply {
                        putBoolean(START_FROM_EXPRESS_KEY, startFromExpress)
                    }
                }
                .show(fragmentManager, TAG)
        }
    }

    /**
     * Lazy, so the arguments are read only on first use, once the fragment holds them.
     */
    private val startFromExpress by lazy { safeArguments.getBoolean(START_FROM_EXPRESS_KEY) }
    /**
     * The starting basket type reaches the view model as a Koin parameter: true gives EXPRESS,
     * false gives ORDINAR. In this class, SYSTEM is reached only by selecting the third page.
     */
    private val viewModel by viewModel<BasketViewModel> {
        parametersOf(if (startFromExpress) BasketType.EXPRESS else BasketType.ORDINAR)
    }
    private var basketInfoComponent: BasketInfoComponent? = null
    private var betEventsComponentResolver: BetEventsComponentResolver? = null

    override fun getChildViewModels(): List<BaseViewModel> = listOf(viewModel)
    override fun getSetContentLayoutResId(): Int = R.layout.dialog_basket

    override fun prepareBottomSheet(bottomSheetView: View, behavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        // STATE_EXPANDED with skipCollapsed and a MATCH_PARENT height opens the sheet at full
        // height, and a downward drag goes from expanded straight to hidden.
        behavior.state = STATE_EXPANDED
        behavior.skipCollapsed = true
        with(bottomSheetView.layoutParams) {
            height = MATCH_PARENT
            bottomSheetView.layoutParams = this
        }
        // Peek height can only be taken once the sheet has been laid out
        bottomSheetView.post {
            behavior.peekHeight = bottomSheetView.height
        }
    }

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        // betEventsComponentResolver starts observing in observeViewModels. If this has not run by
        // then, the ?. call there quietly skips it.
        betEventsComponentResolver = BetEventsComponentResolver(
            this,
            lockView = requireView().findViewById(R.id.basket_lock_view),
            betControllerView = requireView().findViewById(R.id.basket_bet_controller_view),
        )

        basketInfoComponent = BasketInfoComponent(rootView, this)

        // Page positions 0, 1 and 2 mean ordinar, express and system in both the tab-title when
        // and the page callback. Both must stay aligned with the page order in BasketAdapter.
        requireView().findViewById<ViewPager2>(R.id.basket_view_pager).adapter = BasketAdapter(this)
        TabLayoutMediator(
            requireView().findViewById(R.id.basket_tab_layout),
            requireView().findViewById(R.id.basket_view_pager)
        ) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = context.getStringSafety(R.string.ordinar)
                }
                1 -> {
                    tab.text = context.getStringSafety(R.string.express)
                }
                2 -> {
                    tab.text = context.getStringSafety(R.string.system)
                }
            }
        }.attach()
        requireView().findViewById<ViewPager2>(R.id.basket_view_pager)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Maps the page to a basket type and pushes it to the view model. For example,
                // moving to page 2 calls newBasketType(SYSTEM); any other position maps to null
                // and is ignored.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            BasketType.ORDINAR
                        }
                        1 -> {
                            BasketType.EXPRESS
                        }
                        2 -> {
                            BasketType.SYSTEM
                        }
                        else -> null
                    }
                        ?.let { viewModel.newBasketType(it) }
                }
            })

        // Runs only on first creation, so after recreation the pager keeps the page it restores
        // itself. With startFromExpress true it jumps to page 1 without animation.
        if (savedInstanceState == null) {
            requireView().findViewById<ViewPager2>(R.id.basket_view_pager)
                .setCurrentItem(
                    if (startFromExpress) 1 else 0,
                    false
                )
        }

        requireView().findViewById<BetControllerView>(R.id.basket_bet_controller_view)
            .setListener(viewModel)
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // Every event here is a nullable LiveData, so observation is skipped when it is absent;
        // each observer also ignores null values.
        viewModel.depositNavigateEvent?.observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    // Nothing happens when the activity is not a NavControllerHolder or has no
                    // navController.
                    val direction = MobileNavigationDirections
                        .actionGlobalDepositPaymentsFragment()
                        .setFlags(273)
                    (activity as? NavControllerHolder)?.navController?.navigate(direction)
                }
            }
        )

        viewModel.successPlaceBetEvent?.observe(
            viewLifecycleOwner,
            Observer { placeBetResult ->
                placeBetResult
                    ?.let {
                        // The success and error dialogs go on the activity's fragment manager, not
                        // this dialog's child manager.
                        activity?.supportFragmentManager?.let { fm -> SuccessDialog.show(it, fm) }
                    }
            }
        )

        viewModel.failurePlaceBetEvent?.observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    activity?.supportFragmentManager?.let { sfm -> ErrorDialog.show(sfm) }
                }
            }
        )

        viewModel.dismissEvent?.observe(
            viewLifecycleOwner,
            Observer {
                // dismissAllowingStateLoss lets the dismissal go through even after the state has
                // been saved.
                it?.let { dismissAllowingStateLoss() }
            }
        )

        // Each state re-renders the bet controller, the bottom content visibility and the info
        // component. The info model needs a context, so that step is skipped when there is none.
        viewModel.viewState?.observe(
            viewLifecycleOwner,
            Observer { state ->
                state?.let {
                    requireView().findViewById<BetControllerView>(R.id.basket_bet_controller_view)
                        ?.bindViewState(it)
                    requireView().findViewById<ConstraintLayout>(R.id.basket_bottom_content)
                        .bindVisibility(it.visibleBottomContent())
                    context?.let { context -> basketInfoComponent?.bindModel(it.getBasketInfoModel(context)) }
                }
            }
        )

        // Declared outside the observer so it carries the last effect runnable from one event to
        // the next. Each stake change first removes the pending runnable from the coefficient
        // view, so effects don't stack, then stores the one bindStakeChangedEffect returns.
        var currentRunnable: Runnable? = null
        viewModel.stakeChangeEvent?.observe(
            viewLifecycleOwner,
            Observer { stakeChange: StakeChange? ->
                stakeChange?.let {
                    requireView().findViewById<AppCompatTextView>(R.id.basket_info_coefficient_text_view)
                        .removeCallbacksSafety(currentRunnable)
                    currentRunnable =
                        requireView().findViewById<AppCompatTextView>(R.id.basket_info_coefficient_text_view)
                            .bindStakeChangedEffect(it)
                }
            }
        )

        betEventsComponentResolver?.observeChanges(
            viewLifecycleOwner,
            viewModel.betEventsComponent
        )
    }

    override fun onDestroyView() {
        // Closes the info popup before the view goes away, so it is not left showing without its
        // view.
        basketInfoComponent?.dismissPopup()
        super.onDestroyView()
    }

    /**
     * Called through SystemEvents when a system variant is picked; the choice is forwarded to the
     * view model.
     */
    override fun selectSystemVariant(variant: BasketSystem) {
        viewModel.newSelectedSystemVariant(variant)
    }

    /**
     * Both getters call requireView, so they only work while the dialog's view exists.
     */
    fun getCenterView(): View = requireView().findViewById(R.id.basket_view_pager)

    fun getBottomView(): View = requireView().findViewById(R.id.basket_bottom_content)
}

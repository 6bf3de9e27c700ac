/*
 * Shows the payment methods for one direction, deposit or withdrawal, under a toolbar that can
 * show or hide the balance. The direction is read from the screen arguments and picks the screen
 * id, the toolbar title and the parameter the view model is built with. createPresenter builds the
 * toolbar and keeps it in binding2, which the balance observer and the balance button use until
 * onDestroyView clears it. attachChildControllers feeds view model live data into the adapter, the
 * refresh spinner and the toolbar, while onBindingCreated wires the pull-to-refresh gesture and
 * the list.
 */
package com.welteza.app.ui.paymentFlow

import actions.Action
import com.welteza.app.model.ColorChanger
import actions.ActionListener
import actions.dispatchTo
import adapter.BaseListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import animation.AnimationUtils
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import app.payments.Payment
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.bet.parseTransactionType
import app.binding.SwipeListBinding
import app.common.util.applyRefreshColors
import app.common.util.booleanToFloat
import app.common.util.setAnimationSpeed
import app.common.util.setFrame
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction
import app.common.util.setTextOrGone
import app.common.util.setVisible
import app.payment.listener.PaymentSelectionListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.nav.payment.PaymentsFragmentArgs
import com.welteza.app.nav.payment.PaymentsViewModel
import app.toolbar.BaseToolbar
import app.toolbar.ToggleBalanceToolbar
import com.welteza.app.model.PaymentDirection

class PaymentsFragment : BaseDrawerFragment<SwipeListBinding>(), PaymentSelectionListener, ActionListener {

    private val navArgs by lazy { PaymentsFragmentArgs.fromBundle(screenArguments) }

    internal val adapter = BaseListAdapter(this)

    /**
     * A missing or unparseable direction falls back to DEPOSIT. Being lazy, it is first resolved
     * when the view model or screen id needs it.
     */
    private val direction by lazy {
        parseTransactionType(navArgs.paymentDirection) ?: PaymentDirection.DEPOSIT
    }

    override fun createRootController(): BaseViewModel = viewModel

    /**
     * Created through Koin with the direction as its parameter, so each instance serves one
     * direction only.
     */
    internal val viewModel: PaymentsViewModel by viewModel<PaymentsViewModel> {
        parametersOf(direction)
    }

    override fun getNavBundle(): MainNavCmdBundle =
         navArgs.mainNavCmdBundle ?: MainNavCmdBundle.drawer

    override fun getScreen() = when (direction) {
        PaymentDirection.DEPOSIT -> Screen.DEPOSIT_PAYMENTS
        PaymentDirection.WITHDRAWAL -> Screen.WITHDRAWAL_PAYMENTS
    }

    /**
     * Null before createPresenter and after onDestroyView, so the observers and click wiring that
     * use it do nothing then.
     */
    private var binding2: ToggleBalanceToolbar? = null

    override fun createPresenter(activity: FragmentActivity, binding: SwipeListBinding): BaseToolbar {
        val title = when (direction) {
            PaymentDirection.DEPOSIT -> R.string.depositing
            PaymentDirection.WITHDRAWAL -> R.string.withdrawal
        }.toTextWrapper()

        return ToggleBalanceToolbar(title, activity, binding.toolbarContainer, getNavBundle()).apply {
            binding2 = this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding2 = null
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // A null state is skipped, so the adapter keeps its previous items.
        viewModel.recyclerViewState.observe(viewLifecycleOwner, Observer { state ->
            state?.let {
                adapter.setItems(it)
            }
        })

        viewModel.isRecyclerRefreshingLiveData.observe(viewLifecycleOwner, Observer { isRefreshing ->
            isRefreshing?.let {
                binding?.swipeRefreshLayout?.isRefreshing = it
            }
        })

        viewModel.toggleBalanceViewModel.viewState.observe(
            viewLifecycleOwner,
            Observer { viewState ->
                viewState?.let {
                    binding2?.apply {
                        balanceTextView.setTextOrGone(it.balanceText)
                        balanceHiddenTextView.setTextOrGone(it.balanceHiddenText)
                        // balanceVisible is null before the first emission, so the first state
                        // counts as unchanged and jumps straight to the final frame without
                        // animating.
                        val oldIsBalanceVisible = balanceVisible
                        val newIsBalanceVisible = it.isBalanceHidden
                        // Example: stored false, new true gives a change, so the animation plays
                        // at speed 5. Stored null, new true gives no change, so the frame is set
                        // to 1f.
                        val isBalanceVisibleChanged = oldIsBalanceVisible != null && newIsBalanceVisible != oldIsBalanceVisible
                        balanceVisible = newIsBalanceVisible
                        val toggleBalanceAnimDuration = 500L
                        toggleVisibilityAnimation.let { lottieAnimationView ->
                            if (isBalanceVisibleChanged) {
                                // play direction depends on the new state
                                lottieAnimationView.setAnimationSpeed(if (newIsBalanceVisible) 5f else -5f)
                                // launch animation
                                lottieAnimationView.playAnimation()
                            } else { // no change -> jump to final frame
                                // Frames 1f and 0f match where the forward and backward plays end,
                                // so a state set without animation looks like one that was
                                // animated.
                                lottieAnimationView.setFrame(if (newIsBalanceVisible) 1f else 0f)
                            }
                        }
                        // The two text views get opposite booleanToFloat values, and the 500 ms
                        // duration only animates when the state actually changed.
                        balanceTextView.setVisible(booleanToFloat(newIsBalanceVisible.not()), toggleBalanceAnimDuration, isBalanceVisibleChanged)
                        balanceHiddenTextView.setVisible(booleanToFloat(newIsBalanceVisible), toggleBalanceAnimDuration, isBalanceVisibleChanged)

                        if (isBalanceVisibleChanged) {
                            // Runs a layout transition on the toolbar root only when the state
                            // flipped, not on repeated equal states.
                            AnimationUtils.doOnLayoutTransition(rootLayout)
                        }
                    }
                }
            }
        )

        viewModel.fullRefreshEvent.observe(viewLifecycleOwner) { event ->
            event?.let {
                val elapsedTime = getElapsedTimeMillis()

                val rv = binding?.paymentsRecyclerView
                // Within 250 ms the list is treated as still showing its first item, so it
                // refreshes right away. Example: 100 ms refreshes, while 400 ms scrolls to the top
                // and clears refreshEvent instead of refreshing.
                val firstItemIsVisible = elapsedTime < 250L

                // Without a recycler view there is nothing to scroll, so it falls back to a full
                // refresh.
                if (firstItemIsVisible || rv == null) {
                    viewModel.fullRefresh()
                } else { // scroll to first position
                    rv.smoothScrollToPosition(0)
                    // hide event
                    viewModel.refreshEvent.postValue(null)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SwipeListBinding.inflate(inflater, container, false)

    override fun getViewBackgrounds(colors: ColorConfig, binding: SwipeListBinding): List<ColorChanger.Model.ViewBackground> {
        val viewsToBg = arrayOf<View>(
            binding.toolbarContainer
        )
        return createViewBackgrounds(viewsToBg, colors)
    }

    override fun onBindingCreated(binding: SwipeListBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Only wired if the toolbar already exists when the binding is created.
        binding2?.balanceButton?.setOnClickAction {
            viewModel.toggleBalanceViewModel.toggleBalance()
        }

        binding.swipeRefreshLayout.apply {
            applyRefreshColors(activity)
            // The pull gesture uses the same fullRefresh as the refresh event.
            setOnRefreshListener {
                viewModel.fullRefresh()
            }
        }

        binding.paymentsRecyclerView.apply {
            setNoOverScroll()
            // The qualifier is needed because inside apply, adapter refers to the RecyclerView's
            // own property.
            adapter = this@PaymentsFragment.adapter
            layoutManager = WrappedLinearLayoutManager(this@PaymentsFragment.context)
        }
    }

    /**
     * The list reports a tapped payment here, and the view model handles the selection.
     */
    override fun onPaymentSelected(payment: Payment) {
        viewModel.selectPaymentMethod(payment)
    }

    override fun onStart() {
        super.onStart()
        // Runs after the base onStart, so the view model is notified on every start of the
        // fragment.
        viewModel.onStart()
    }

    /**
     * Actions tagged with REQUEST_CODE_RETRY_LOAD are dispatched through dispatchTo with a block
     * that reloads the payments.
     */
    override fun handleAction(action: Action) {
        action.dispatchTo(REQUEST_CODE_RETRY_LOAD, this) {
            viewModel.loadPayments()
        }
    }

    companion object {
        const val REQUEST_CODE_RETRY_LOAD = 4100
    }
}

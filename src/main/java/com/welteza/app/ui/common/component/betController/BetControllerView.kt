/*
 * Renders a bet panel and relays what the user does there to one host Listener. Each child control
 * is wired so that its clicks, seek positions, switch toggles and amount input are forwarded to
 * that Listener. bindViewState reads a BetControllerViewState section by section and passes each
 * part to a private binder. Every binder except the amount binder keeps the last sub-state it drew
 * and returns early when the new one is equal, so a repeated bind redraws only the sections that
 * changed. Each forward uses a safe call on the listener, so any action made before setListener is
 * silently dropped.
 */
package com.welteza.app.ui.common.component.betController

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.welteza.app.R
import com.welteza.app.model.Balance
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.StrategyOfChangedCoefficient
import com.welteza.app.ui.common.component.betController.viewState.BalanceButtonViewState
import com.welteza.app.ui.common.component.betController.viewState.BalanceContentViewState
import com.welteza.app.ui.common.component.betController.viewState.BaseBetActionsViewState
import com.welteza.app.ui.common.component.betController.viewState.PossibleWinningViewState
import com.welteza.app.ui.common.component.betController.viewState.SettingsButtonViewState
import com.welteza.app.ui.common.component.betController.viewState.SettingsContentViewState
import com.welteza.app.ui.common.component.betController.viewState.StrategyContentViewState
import com.welteza.app.ui.common.event.BalanceClick
import com.welteza.app.ui.common.event.DepositClick
import com.welteza.app.ui.common.item.BalanceItem
import com.welteza.app.ui.common.item.DepositItem
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.LoadingButtonNew
import com.welteza.app.uiCore.widget.amountViewController.AmountViewController
import com.welteza.app.uiCore.widget.amountViewController.AmountViewState
import com.welteza.app.util.bindRotation
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.chevronAngle
import com.welteza.app.util.setDebounceOnClickListener
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Implements BalanceClick and DepositClick to receive taps from the balance list, whose adapter is
 * built with this view. It implements AmountViewController.Listener for the amount input. All of
 * these callbacks are passed straight on to the host Listener.
 */
class BetControllerView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attr, defStyleInt), BalanceClick, DepositClick,
    AmountViewController.Listener {

    /**
     * Reports intents only. Tapping the balance or settings button just calls the listener, so
     * those sections expand or collapse only when a later bindViewState says so.
     */
    interface Listener {
        fun makeBetClicked()
        fun addToBasketClicked()

        fun balanceButtonClicked()
        fun balanceSelected(balance: Balance)
        fun balanceDepositClicked()

        fun settingsButtonClicked()
        fun settingsStrategyOfChangedCoefficient(strategy: StrategyOfChangedCoefficient)
        /**
         * Called both from the switch itself and from the row around it. Both paths report the
         * switch's resulting checked state.
         */
        fun settingsIsChangeableTotalsAndOdds(value: Boolean)

        fun strategyAcceptClicked()
        fun strategyRefuseClicked()

        fun amountMinusClicked()
        fun amountPlusClicked()

        /**
         * Receives the amount text exactly as AmountViewController hands it over.
         */
        fun amountValue(value: String)
    }

    /**
     * Must come before the findViewById properties because Kotlin runs init blocks and property
     * initializers in declaration order. Without the inflated layout those lookups would return
     * null into non-null fields and construction would fail.
     */
    init {
        inflate(context, R.layout.widget_bet_controller_view, this)
    }

    private var listener: Listener? = null

    /**
     * Last-drawn sub-states start out null, so the equality guard in each binder fails on the
     * first bind and every section draws once. amountViewState is stored but never compared.
     */
    private var amountViewState: AmountViewState? = null
    private var baseBetActionsViewState: BaseBetActionsViewState? = null
    private var possibleWinningViewState: PossibleWinningViewState? = null
    private var balanceButtonViewState: BalanceButtonViewState? = null
    private var balanceContentViewState: BalanceContentViewState? = null
    private var strategyContentViewState: StrategyContentViewState? = null
    private var settingsButtonViewState: SettingsButtonViewState? = null
    private var settingsContentViewState: SettingsContentViewState? = null

    private val inputAmount: AmountViewController = findViewById(R.id.amount_view_controller)
    private val possibleWinLabelTextView: TextView =
        findViewById(R.id.bet_controller_view_possible_win_label_text_view)
    private val possibleWinValueTextView: TextView =
        findViewById(R.id.bet_controller_view_possible_win_value_text_view)
    private val makeBetButton: LoadingButtonNew =
        findViewById(R.id.bet_controller_view_make_bet_button)
    private val addToBasketButton: LoadingButtonNew =
        findViewById(R.id.bet_controller_view_add_to_basket_button)
    private val balanceButton: View =
        findViewById(R.id.bet_controller_view_balance_button)
    private val balanceButtonNameTextView: TextView =
        findViewById(R.id.bet_controller_view_balance_button_name_text_view)
    private val balanceButtonValueTextView: TextView =
        findViewById(R.id.bet_controller_view_balance_button_value_text_view)
    private val balanceButtonChevronImageView: View =
        findViewById(R.id.bet_controller_view_balance_button_chevron_image_view)
    private val balanceContent: ExpandableLayout =
        findViewById(R.id.bet_controller_view_balance_content)
    private val balanceContentList: RecyclerView =
        findViewById(R.id.bet_controller_view_balance_content_list)
    private val settingsButton: View =
        findViewById(R.id.bet_controller_view_settings_button)
    private val settingsButtonChevronImageView: View =
        findViewById(R.id.bet_controller_view_settings_button_chevron_image_view)
    private val settingsContent: ExpandableLayout =
        findViewById(R.id.bet_controller_view_settings_content)
    private val settingsContentIndicatorSeekBar: IndicatorSeekBar =
        findViewById(R.id.bet_controller_view_settings_content_indicator_seek_bar)
    private val settingsContentTotalsButton: View =
        findViewById(R.id.bet_controller_view_settings_content_totals_button)
    private val settingsContentTotalsButtonSwitch: SwitchCompat =
        findViewById(R.id.bet_controller_view_settings_content_totals_button_switch)
    private val strategyContent: View =
        findViewById(R.id.bet_controller_view_strategy_content)
    private val strategyContentRefuseButton: LoadingButtonNew =
        findViewById(R.id.bet_controller_view_strategy_content_refuse_button)
    private val strategyContentAcceptButton: LoadingButtonNew =
        findViewById(R.id.bet_controller_view_strategy_content_accept_button)
    private val strategyContentIndicatorSeekBar: IndicatorSeekBar =
        findViewById(R.id.bet_controller_view_strategy_content_indicator_seek_bar)
    private val strategyContentMessageDescriptionTextView: TextView =
        findViewById(R.id.bet_controller_view_strategy_content_message_description_text_view)

    /**
     * Built with this view, so taps on BalanceItem and DepositItem come back to balanceSelected
     * and depositClicked.
     */
    private val balanceContentListAdapter = FlexibleAdapter(this)

    /**
     * Held in a field so it can be detached and reattached around programmatic changes to the
     * switch.
     */
    private val totalsCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        listener?.settingsIsChangeableTotalsAndOdds(isChecked)
    }

    // Seek bar positions: 0 - none, 1 - only increased, 2 - all
    private val seekChangeListener = object : OnSeekChangeListener {
        override fun onSeeking(seekParams: SeekParams) {}

        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

        // Reports only when the user lifts their finger, so positions passed while dragging are
        // never sent. A progress value outside 0 to 2 maps to null and nothing is reported. The
        // same object serves both seek bars, so either bar leads to
        // settingsStrategyOfChangedCoefficient.
        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            val strategy = when (seekBar.progress) {
                0 -> StrategyOfChangedCoefficient.NONE
                1 -> StrategyOfChangedCoefficient.ONLY_INCREASED
                2 -> StrategyOfChangedCoefficient.ALL
                else -> null
            }

            strategy?.let { listener?.settingsStrategyOfChangedCoefficient(it) }
        }
    }

    init {
        inputAmount.listener = this

        // Bet actions and strategy buttons use debounced clicks. The balance and settings toggles
        // use plain click listeners.
        makeBetButton.setDebounceOnClickListener { listener?.makeBetClicked() }
        addToBasketButton.setDebounceOnClickListener { listener?.addToBasketClicked() }

        balanceButton.setOnClickListener { listener?.balanceButtonClicked() }
        with (balanceContentList) {
            adapter = balanceContentListAdapter
            // Balances are laid out in a single horizontal row.
            layoutManager = WrappedLinearLayoutManager(context, RecyclerView.HORIZONTAL)
        }

        settingsButton.setOnClickListener { listener?.settingsButtonClicked() }
        // A tap on the row flips the switch with its change listener detached, then reports once.
        // Without the detach, the switch listener would also fire and the host would get the same
        // value twice.
        settingsContentTotalsButton.setDebounceOnClickListener {
            settingsContentTotalsButtonSwitch.setOnCheckedChangeListener(null)
            settingsContentTotalsButtonSwitch.isChecked = !settingsContentTotalsButtonSwitch.isChecked
            settingsContentTotalsButtonSwitch.setOnCheckedChangeListener(totalsCheckedChangeListener)

            listener?.settingsIsChangeableTotalsAndOdds(settingsContentTotalsButtonSwitch.isChecked)
        }
        settingsContentTotalsButtonSwitch.setOnCheckedChangeListener(totalsCheckedChangeListener)
        settingsContentIndicatorSeekBar.onSeekChangeListener = seekChangeListener

        strategyContentRefuseButton.setDebounceOnClickListener { listener?.strategyRefuseClicked() }
        strategyContentAcceptButton.setDebounceOnClickListener { listener?.strategyAcceptClicked() }
        // The strategy seek bar shares the settings listener, so moving it reports a strategy
        // change in the same way.
        strategyContentIndicatorSeekBar.onSeekChangeListener = seekChangeListener
    }

    /**
     * The amount and possible-winnings sections get Context to build their states. The bet
     * currency is read separately for both balance sections, so balance values are formatted in
     * that currency.
     */
    fun bindViewState(viewState: BetControllerViewState) {
        bindAmountViewState(viewState.getAmountViewState(context))
        bindPossibleWinningsViewState(viewState.getPossibleWinningsViewState(context))

        bindBaseBetActionsViewState(viewState.getBaseBetActionsViewState())
        bindBalanceButtonViewState(viewState.getBalanceButtonViewState(), viewState.getBetCurrency())
        bindBalanceContentViewState(viewState.getBalanceContentViewState(), viewState.getBetCurrency())
        bindSettingsButtonViewState(viewState.getSettingsButtonViewState())
        bindSettingsContentViewState(viewState.getSettingsContentViewState())
        bindStrategyContentViewState(viewState.getStrategyContentViewState())
    }

    /**
     * Has no equality guard: the amount input is rebound on every bindViewState call.
     */
    private fun bindAmountViewState(viewState: AmountViewState) {
        inputAmount.bindViewState(viewState)
        amountViewState = viewState
    }

    private fun bindPossibleWinningsViewState(viewState: PossibleWinningViewState) {
        if (viewState == possibleWinningViewState) return
        possibleWinningViewState = viewState

        possibleWinLabelTextView.bindText(viewState.labelText)
        possibleWinValueTextView.bindText(viewState.valueText)
    }

    private fun bindBaseBetActionsViewState(viewState: BaseBetActionsViewState) {
        if (viewState == baseBetActionsViewState) return
        baseBetActionsViewState = viewState

        makeBetButton.bindVisibility(viewState.visibleMakeBetButton)
        addToBasketButton.bindVisibility(viewState.visibleAddToBasketButton)

        makeBetButton.bind(viewState.makeBetButtonModel)
        addToBasketButton.bind(viewState.addToBasketButtonModel)
    }

    private fun bindBalanceButtonViewState(viewState: BalanceButtonViewState, betCurrency: BetCurrency) {
        if (viewState == balanceButtonViewState) return
        balanceButtonViewState = viewState

        balanceButtonNameTextView.bindText(viewState.selectedBalance.getName(context))
        balanceButtonValueTextView.bindText(viewState.selectedBalance.getValue(betCurrency))
        balanceButton.bindVisibility(viewState.visible)

        // The chevron turns, with animation, to the angle derived from whether the balance content
        // is expanded.
        balanceButtonChevronImageView.bindRotation(viewState.contentExpanded.chevronAngle(), withAnimation = true)
    }

    private fun bindBalanceContentViewState(viewState: BalanceContentViewState, betCurrency: BetCurrency) {
        if (viewState == balanceContentViewState) return
        balanceContentViewState = viewState

        balanceContent.bindVisibility(viewState.visible)
        // Always animates, including when the expanded flag has not changed since the last bind.
        balanceContent.setExpanded(viewState.expanded, true)

        // Builds one BalanceItem per balance and appends a DepositItem at the end. Selection is
        // matched by id: balances with ids 1 and 2 and selected id 2 give [1 unselected, 2
        // selected, deposit]. An empty balances list leaves only the DepositItem.
        balanceContentListAdapter.submitList(
            viewState.balances.map {
                BalanceItem(
                    balance = it,
                    selected = viewState.selectedBalance.id == it.id,
                    currency = betCurrency
                )
            } + listOf(
                DepositItem()
            )
        )
    }

    private fun bindSettingsButtonViewState(viewState: SettingsButtonViewState) {
        if (viewState == settingsButtonViewState) return
        settingsButtonViewState = viewState

        settingsButton.bindVisibility(viewState.visible)
        settingsButtonChevronImageView.bindRotation(viewState.contentExpanded.chevronAngle(), withAnimation = true)
    }

    private fun bindSettingsContentViewState(viewState: SettingsContentViewState) {
        if (viewState == settingsContentViewState) return
        settingsContentViewState = viewState

        settingsContent.bindVisibility(viewState.visible)
        settingsContent.setExpanded(viewState.expanded, true)

        // The switch listener is detached so that drawing the state does not echo it back to the
        // host as a user change.
        settingsContentTotalsButtonSwitch.setOnCheckedChangeListener(null)
        settingsContentTotalsButtonSwitch.isChecked = viewState.isChangeableTotalsAndOdds
        settingsContentTotalsButtonSwitch.setOnCheckedChangeListener(totalsCheckedChangeListener)

        // The when is exhaustive over the enum, so adding a strategy value breaks compilation here
        // until it gets a position. Progress is written only when it differs from the current
        // value.
        val progress = when (viewState.strategy) {
            StrategyOfChangedCoefficient.NONE -> 0
            StrategyOfChangedCoefficient.ONLY_INCREASED -> 1
            StrategyOfChangedCoefficient.ALL -> 2
        }
        if (settingsContentIndicatorSeekBar.progress != progress) {
            settingsContentIndicatorSeekBar.progress = progress
        }
    }

    private fun bindStrategyContentViewState(viewState: StrategyContentViewState) {
        if (viewState == strategyContentViewState) return
        strategyContentViewState = viewState

        val progress: Int
        val messageDescriptionTextRes: Int

        // Each strategy picks both a seek position and its matching description string. For
        // example, ONLY_INCREASED gives position 1 and the second description.
        when (viewState.strategy) {
            StrategyOfChangedCoefficient.NONE -> {
                progress = 0
                messageDescriptionTextRes = R.string.bet_controller_strategy_message_description_1
            }
            StrategyOfChangedCoefficient.ONLY_INCREASED -> {
                progress = 1
                messageDescriptionTextRes = R.string.bet_controller_strategy_message_description_2
            }
            StrategyOfChangedCoefficient.ALL -> {
                progress = 2
                messageDescriptionTextRes = R.string.bet_controller_strategy_message_description_3
            }
        }

        if (strategyContentIndicatorSeekBar.progress != progress) {
            strategyContentIndicatorSeekBar.progress = progress
        }
        // The resource id is passed as is; bindText resolves it.
        strategyContentMessageDescriptionTextView.bindText(messageDescriptionTextRes)

        // Visibility is applied after the bar and text have been updated.
        strategyContent.bindVisibility(viewState.visible)
        strategyContentRefuseButton.bind(viewState.refuseButtonModel)
        strategyContentAcceptButton.bind(viewState.acceptButtonModel)
    }

    /**
     * Delegates to the amount input. It can be called at any time, independently of bindViewState.
     */
    fun makeAmountFocused() {
        inputAmount.makeAmountFocused()
    }

    fun makeAmountError(message: String){
        inputAmount.makeAmountError(message)
    }

    /**
     * Passing null detaches the host, after which every forwarded action is ignored.
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun balanceSelected(balance: Balance) {
        listener?.balanceSelected(balance)
    }

    /**
     * A deposit tap from the list reaches the host as balanceDepositClicked.
     */
    override fun depositClicked() {
        listener?.balanceDepositClicked()
    }

    override fun amountMinusClicked() {
        listener?.amountMinusClicked()
    }

    override fun amountPlusClicked() {
        listener?.amountPlusClicked()
    }

    override fun amountValue(value: String) {
        listener?.amountValue(value)
    }
}

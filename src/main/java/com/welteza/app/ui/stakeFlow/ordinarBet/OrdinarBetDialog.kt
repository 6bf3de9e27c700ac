/*
 * Shows a single-bet stake dialog. show() packs an OrdinarBundle into the fragment arguments, and
 * the lazy property reads it back to build the Koin view model. prepareView makes the view model
 * the bet controller's listener and creates a resolver over the lock and controller views.
 * observeViewModels then pushes each view state into the controller and text views, restarts the
 * stake-change effect, and opens the deposit screen on request. The resolver is only observed if
 * prepareView created it first.
 */
package com.welteza.app.ui.stakeFlow.ordinarBet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.welteza.app.R
import com.welteza.app.model.OrdinarBundle
import com.welteza.app.ui.common.component.BetEventsComponentResolver
import com.welteza.app.ui.stakeFlow.common.StakeDialog
import com.welteza.app.ui.stakeFlow.common.StakeViewModel
import com.welteza.app.util.bindEnabled_2
import com.welteza.app.util.bindStakeChangedEffect
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.getArgSerializable
import com.welteza.app.util.removeCallbacksSafety
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrdinarBetDialog : StakeDialog() {

    companion object {
        private const val TAG = "OrdinarBetDialog_tag"
        private const val ORDINAR_BUNDLE_KEY = "ordinar_bundle"

        /**
         * Each call creates a new dialog instance and shows it under the same tag.
         */
        fun show(ordinarBundle: OrdinarBundle, fragmentManager: FragmentManager) {
            OrdinarBetDialog().also {
                it.arguments = Bundle().apply {
                    putSerializable(ORDINAR_BUNDLE_KEY, ordinarBundle)
                }
            }.show(fragmentManager, TAG)
        }
    }

    /**
     * Lazy, so the arguments are read on first access, which is when the view model is built. The
     * cast throws if the argument is missing or of another type.
     */
    private val ordinarBundle: OrdinarBundle by lazy {
        getArgSerializable(ORDINAR_BUNDLE_KEY) as OrdinarBundle
    }

    /**
     * The bundle reaches the view model's constructor as a Koin parameter.
     */
    private val viewModel: OrdinarBetViewModel by viewModel { parametersOf(ordinarBundle) }

    /**
     * Hands the same instance to StakeDialog, so base-class observers and this class share one
     * view model.
     */
    override val stakeViewModel: StakeViewModel get() = viewModel

    override fun getSetContentLayoutResId(): Int = R.layout.dialog_stake_ordinar_bet

    /**
     * Stays null until prepareView runs.
     */
    private var betEventsComponentResolver: BetEventsComponentResolver? = null

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)
        // Every view!! access repeats a findViewById through the extension getters below, and
        // throws if the fragment has no view at that moment.
        val lockView = view!!.ordinar_lock_view
        val betControllerView = view!!.ordinar_bet_controller_view
        betEventsComponentResolver = BetEventsComponentResolver(
            this,
            lockView,
            betControllerView
        )
        // Controller input goes straight to the view model, which answers with new view states.
        view!!.ordinar_bet_controller_view.setListener(viewModel)
    }

    override fun observeViewModels() {
        super.observeViewModels()
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            // Null emissions are ignored rather than clearing the views.
            it ?: return@Observer
            view!!.ordinar_bet_controller_view?.bindViewState(it.betControllerViewState)
            bindViewState(it)
        })
        // Lives in the observer's closure and holds the runnable of the last effect. When two
        // stake changes arrive in quick succession, the first effect's pending runnable is removed
        // before the second one starts.
        var animationRunnable: Runnable? = null
        viewModel.stakeChangeEvent.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            view!!.ordinar_stake_value_text_view.removeCallbacksSafety(animationRunnable)
            animationRunnable =
                view!!.ordinar_stake_value_text_view.bindStakeChangedEffect(it)
        })
        viewModel.depositNavigateEvent.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            openDepositPaymentsScreen()
        })
        // The safe call skips observation when prepareView has not yet built the resolver.
        betEventsComponentResolver?.observeChanges(viewLifecycleOwner, viewModel.betEventsComponent)
    }

    private fun bindViewState(viewState: OrdinarBetViewState) {
        view!!.ordinar_match_name_text_view.bindText(viewState.matchName())
        view!!.ordinar_champ_name_text_view.bindText(viewState.champName())
        view!!.ordinar_stake_name_text_view.bindText(viewState.stakeName())
        view!!.ordinar_stake_value_text_view.bindText(viewState.stakeValue())
        view!!.ordinar_stake_value_text_view.bindEnabled_2(viewState.stakeEnabled())
        // The lock icon is visible exactly when the stake value is disabled.
        view!!.ordinar_stake_coefficient_lock_icon_view.bindVisibility(!viewState.stakeEnabled())
        // Hides the champ row when the name is empty or whitespace.
        view!!.ordinar_champ_name_text_view.bindVisibility(viewState.champName().isNotBlank())
    }
}

// Views of R.layout.dialog_stake_ordinar_bet, looked up by id as the rest of the code gets them.
private val View.ordinar_bet_controller_view get() = findViewById<com.welteza.app.ui.common.component.betController.BetControllerView>(R.id.ordinar_bet_controller_view)!!
private val View.ordinar_champ_name_text_view get() = findViewById<android.widget.TextView>(R.id.ordinar_champ_name_text_view)!!
private val View.ordinar_lock_view get() = findViewById<android.view.View>(R.id.ordinar_lock_view)!!
private val View.ordinar_match_name_text_view get() = findViewById<android.widget.TextView>(R.id.ordinar_match_name_text_view)!!
private val View.ordinar_stake_coefficient_lock_icon_view get() = findViewById<android.view.View>(R.id.ordinar_stake_coefficient_lock_icon_view)!!
private val View.ordinar_stake_name_text_view get() = findViewById<android.widget.TextView>(R.id.ordinar_stake_name_text_view)!!
private val View.ordinar_stake_value_text_view get() = findViewById<android.widget.TextView>(R.id.ordinar_stake_value_text_view)!!

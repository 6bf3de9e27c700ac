/*
 * Shows a stake dialog for bets passed as a JSON string argument. The "bets" array is parsed
 * lazily and its odds are multiplied into one combined coefficient. Both values are then given to
 * a Koin-provided view model. prepareView connects the bet controller to that view model.
 * observeViewModels binds each view state to the controller and the title texts, and opens the
 * deposit screen on navigation events.
 */
package com.welteza.app.ui.stakeFlow.cyberBet

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.welteza.app.R
import com.welteza.app.model.CoefficientValue
import com.welteza.app.model.Fraction
import com.welteza.app.ui.common.component.BetEventsComponentResolver
import com.welteza.app.ui.common.component.betController.BetControllerView
import com.welteza.app.ui.stakeFlow.common.StakeDialog
import com.welteza.app.ui.stakeFlow.common.StakeViewModel
import com.welteza.app.util.bindText
import com.welteza.app.util.getArgString
import com.welteza.app.util.getBigDecimalOrDefault
import java.math.BigDecimal
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class CyberBetDialog : StakeDialog() {

    /**
     * The argument must be a JSON object holding a non-empty "bets" array. A missing array becomes
     * empty, so both cases throw IllegalStateException the first time the field is read.
     */
    private val data: JsonArray by lazy {
        val argString = getArgString(DATA_KEY)
        val array = Gson().fromJson(argString, JsonObject::class.java).getAsJsonArray("bets") ?: JsonArray()
        if (array.size() == 0) {
            throw IllegalStateException("CyberBetDialog. JsonArray size = 0")
        }
        array
    }

    // Total coefficient is the product of all bet odds; unparsable odds count as 1
    private val coefficientValue: CoefficientValue by lazy {
        var tempCoeff = BigDecimal.ONE
        // Example: odds "1.5" and "2" give 1 × 1.5 × 2 = 3.0.
        data.forEach { jsonElement ->
            tempCoeff = tempCoeff.multiply(
                jsonElement.asJsonObject.getAsJsonPrimitive("odds").asString.getBigDecimalOrDefault(
                    BigDecimal.ONE))
        }
        CoefficientValue(
            tempCoeff,
            Fraction.createFractionalValueForStakeValue(tempCoeff)
        )
    }

    private val viewModel: CyberBetViewModel by lazy {
        // Reading viewModel forces both lazy fields above, so parsing errors appear at the view
        // model's first use.
        getViewModel { parametersOf(data, coefficientValue) }
    }

    override val stakeViewModel: StakeViewModel
        get() = viewModel

    private var betEventsComponentResolver: BetEventsComponentResolver? = null

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        // The resolver stays null until prepareView runs. observeViewModels skips it while it is
        // null.
        betEventsComponentResolver = BetEventsComponentResolver(
            this,
            requireView().findViewById(R.id.cyber_lock_view),
            requireView().findViewById(R.id.cyber_bet_controller_view)
        )
        requireView().findViewById<BetControllerView>(R.id.cyber_bet_controller_view)
            .setListener(viewModel)

    }

    override fun observeViewModels() {
        super.observeViewModels()
        viewModel.viewState?.observe(viewLifecycleOwner) { viewState ->
            if (viewState == null) return@observe
            requireView().findViewById<BetControllerView>(R.id.cyber_bet_controller_view)?.bindViewState(viewState.betControllerViewState)
            bindViewState(viewState)
        }
        viewModel.depositNavigateEvent?.observe(viewLifecycleOwner) { event ->
            if (event == null) return@observe
            openDepositPaymentsScreen()
        }

        betEventsComponentResolver?.observeChanges(
            viewLifecycleOwner,
            viewModel.betEventsComponent
        )
    }

    private fun bindViewState(viewState: CyberBetViewState) {
        // When the dialog is detached from its context, the titles are left unchanged.
        val context = context ?: return
        requireView().findViewById<AppCompatTextView>(R.id.cyber_title_text_view).bindText(viewState.titleText(context))
        requireView().findViewById<AppCompatTextView>(R.id.cyber_title_comment_text_view).bindText(viewState.titleCommentText(context))
    }

    override fun getSetContentLayoutResId(): Int =
        R.layout.dialog_stake_cyber_bet

    companion object {
        private const val TAG = "CyberBetDialog_tag"
        private const val DATA_KEY = "data"

        /**
         * The string is stored unparsed, so malformed data fails only when the dialog first reads
         * it, not here.
         */
        fun show(data: String, fragmentManager: FragmentManager) {
            CyberBetDialog().apply {
                arguments = Bundle().apply { putString(DATA_KEY, data) }
            }.show(fragmentManager, TAG)
        }
    }
}

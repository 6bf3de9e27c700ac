package app.ui.dalvaza

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.jalvedor.PlaceholderViewModel
import app.binding.ConstraintStatsBinding
import app.common.util.moneyStringFormat
import app.common.util.setOnClickAction
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.kz.R
import com.welteza.app.model.betCurrency
import com.welteza.app.model.getLanguageText
import com.welteza.app.model.navCmd.WebViewNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel

class BestExpressRulesDialog :
    BaseBottomSheetDialogFragment<ConstraintStatsBinding>() {

    private val viewModelLazy: Lazy<PlaceholderViewModel> = viewModel<PlaceholderViewModel>()

    override fun getScreenConfig(): BaseViewModel = viewModelLazy.value

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = ConstraintStatsBinding.inflate(inflater, container, false)

    override fun onBindingCreated(binding: ConstraintStatsBinding, savedInstanceState: Bundle?) {
        // Settings are read once when the binding is created, so later settings changes are not
        // reflected while the dialog is open.
        val dalvaZaSettings = profile.infoFlow.value
            .additionalInfoSettings.dalvaZaSettings
        binding.iconImage.setOnClickAction {
            dismissAllowingStateLoss()
        }
        // Placeholder tokens are replaced literally. A token missing from the string resource
        // stays absent, and one left unreplaced shows as typed.
        binding.titleText.text = getStringValue(R.string.best_express_rules_dialog_item_1_desc)
            .replace("[MIN_BET]", dalvaZaSettings.minBet.toString().moneyStringFormat())
            .replace("[CURRENCY]", router.user.betCurrency.symbol)
        binding.subtitleText.text = getStringValue(R.string.best_express_rules_dialog_item_2_desc)
            .replace("[BETS_UNTIL]", dalvaZaSettings.betsUntil)
        binding.valueText.setOnClickAction {
            // The URL is resolved at click time, so it follows the language in effect at that
            // moment.
            val rulesUrl = dalvaZaSettings.rulesUrl
                .getLanguageText(settings.language)
            WebViewNavCmd(
                rulesUrl,
                title = R.string.detailed_rules.toTextWrapper(),
            ).execute(activity)
        }
    }

    override fun onBottomSheetCreated(
        bottomSheetView: View,
        bottomSheetBehavior: BottomSheetBehavior<*>,
    ) {
        // Clearing the sheet's own background lets only the inflated layout's background show.
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        // Opens fully expanded rather than at the default peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

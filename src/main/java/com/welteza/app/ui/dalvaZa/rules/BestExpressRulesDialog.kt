package com.welteza.app.ui.dalvaZa.rules

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.ui.common.other.NavControllerHolder
import com.welteza.app.uiCore.BaseBottomSheetDialogFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.util.setDebounceOnClickListener
import com.welteza.app.util.toHtml

/**
 * Bottom sheet with the best-express rules, filled from remote settings.
 */
class BestExpressRulesDialog : BaseBottomSheetDialogFragmentOld() {

    companion object {
        private const val TAG = "DalvaZaRulesDialog_tag"

        fun show(fragmentManager: FragmentManager) {
            val dialog = BestExpressRulesDialog()
            dialog.show(fragmentManager, TAG)
        }
    }

    override fun getSetContentLayoutResId(): Int {
        return R.layout.dialog_best_express_rules
    }

    private var item1Area: FrameLayout? = null //item_1_area
    private var item1Desc: AppCompatTextView? = null //item_1_desc
    private var item2Desc: AppCompatTextView? = null //item_2_desc
    private var otherRules: AppCompatTextView? = null //other_rules
    private var closeAction: AppCompatImageView? = null //close_action


    override fun getChildViewModels(): List<BaseViewModel> {
        return emptyList()
    }

    /**
     * The transparent sheet background lets the layout's own background show; the sheet opens
     * fully expanded.
     */
    override fun prepareBottomSheet(bottomSheetView: View, behavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        item1Area = rootView.findViewById(R.id.item_1_area)
        item1Desc = rootView.findViewById(R.id.item_1_desc)
        item2Desc = rootView.findViewById(R.id.item_2_desc)
        item1Area = rootView.findViewById(R.id.item_1_area)
        otherRules = rootView.findViewById(R.id.other_rules)
        closeAction = rootView.findViewById(com.welteza.app.kz.R.id.close_action)

        // Tokens are filled from remote settings; replace leaves the text unchanged when a token
        // is absent from the string resource.
        val item1Text = getStringSafety(R.string.best_express_rules_dialog_item_1_desc)
            .replace("[MIN_BET]", remoteSettingsGetter.infoSettings.dalvaZaSettings.minBet.toString())
            .replace("[CURRENCY]", remoteSettingsGetter.infoSettings.dalvaZaSettings.currency)
        item1Desc?.text = item1Text

        val item2Text = getStringSafety(R.string.best_express_rules_dialog_item_2_desc)
            .replace("[BETS_UNTIL]", remoteSettingsGetter.infoSettings.dalvaZaSettings.betsUntil)
        item2Desc?.text = item2Text

        // The rules URL is chosen by the user's language; the link text is the localized
        // detailed-rules string.
        val otherRulesText = "<a href=\"${remoteSettingsGetter.infoSettings.dalvaZaSettings.getRulesUrl(olimpAppEnvironment
            .userSettings().getLanguageSettings().language.supportedLanguage
        )}\">" +
                getStringSafety(R.string.detailed_rules) +
                "</a>"
        otherRules?.text = otherRulesText.toHtml()

        // Without LinkMovementMethod the anchor is drawn but tapping it does not open the link.
        otherRules?.movementMethod = LinkMovementMethod.getInstance()

    }

    override fun observeViewModels() {
        super.observeViewModels()

        closeAction?.setDebounceOnClickListener {
            // dismissAllowingStateLoss avoids an exception when the tap arrives after the fragment
            // state is saved.
            dismissAllowingStateLoss()
        }

        // The tap does nothing unless the host activity implements NavControllerHolder and has a
        // nav controller.
        item1Area?.setDebounceOnClickListener {
            (activity as? NavControllerHolder)?.navController?.navigate(
                // flag 1: show the back button
                MobileNavigationDirections.actionGlobalLiveMatchesFragment().setFlags(1)
            )
        }

    }
}

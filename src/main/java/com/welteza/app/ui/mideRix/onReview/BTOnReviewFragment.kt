/*
 * Shows the beta-test "on review" screen on a text card layout, with a view model built from the
 * needUpdate argument. The label starts order cancellation through CancelOrderClickListener. The
 * card opens the subscribe-to-updates link from stakeTracker's beta test settings and is hidden
 * when no link is set.
 */
package com.welteza.app.ui.mideRix.onReview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import mideRix.BetaTestFragment
import mideRix.BetaTestViewModel
import app.binding.TextCardBinding
import com.welteza.app.model.Screen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.betatest.ui.BTOnReviewFragmentArgs
import app.betatest.ui.CancelOrderClickListener
import app.betatest.ui.ExternalLinkClickListener
import app.betatest.ui.BTOnReviewViewModel
import app.common.util.ViewUtils
import app.common.util.setOnClickAction

class BTOnReviewFragment : BetaTestFragment<TextCardBinding>() {

    private val args by lazy { BTOnReviewFragmentArgs.fromBundle(screenArguments) }
    internal val viewModel by viewModel<BTOnReviewViewModel> { parametersOf(args.needUpdate) }

    override fun getScreen(): Screen = Screen.BT_ON_REVIEW

    override fun getViewModel(): BetaTestViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TextCardBinding {
        return TextCardBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: TextCardBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.label.setOnClickAction(CancelOrderClickListener(this))

        // Reads the settings value once at binding time, so a link that appears or changes later
        // does not update the card until the binding is created again.
        val betaTestSettingsInfo = stakeTracker.betaTest.value
        val subscribeToUpdatesUrl = betaTestSettingsInfo.subscribeToUpdatesUrl
        binding.card.apply {
            // With no link, the card is hidden and gets no click action, so it cannot open an
            // empty link.
            ViewUtils.setVisible(this, subscribeToUpdatesUrl != null)

            if (subscribeToUpdatesUrl != null) {
                // The fragment is qualified because inside apply the receiver is the card; the
                // null check above smart-casts the local link to non-null.
                setOnClickAction(ExternalLinkClickListener(subscribeToUpdatesUrl, this@BTOnReviewFragment))
            }
        }
    }
}

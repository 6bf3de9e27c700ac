/*
 * A beta-test screen that reads its navigation arguments, builds its view model through Koin using
 * the needUpdate flag, and inflates a text layout. The title text gets the continue click handler
 * once the binding exists.
 */
package com.welteza.app.ui.mideRix.subscribed1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import mideRix.BetaTestFragment
import mideRix.BetaTestViewModel
import app.betatest.BTSubscribed1FragmentArgs
import app.betatest.BetaTestViewModel as BetaTestSubscribed1ViewModel
import app.betatest.Subscribed1ContinueClickHandler
import com.welteza.app.model.Screen
import app.binding.TextConstraintBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.common.util.setOnClickAction

class BTSubscribed1Fragment : BetaTestFragment<TextConstraintBinding>() {

    /**
     * The arguments are parsed from screenArguments on first access. That first access comes from
     * resolving the view model, so screenArguments must be readable by then.
     */
    private val args by lazy {
        BTSubscribed1FragmentArgs.fromBundle(screenArguments)
    }

    /**
     * The lazy is kept as its own field so screenViewModel delegates to it and both share one
     * instance. The needUpdate flag reaches the view model as a Koin parameter.
     */
    internal val viewModelLazy = viewModel<BetaTestSubscribed1ViewModel> {
        parametersOf(args.needUpdate)
    }
    private val screenViewModel: BetaTestSubscribed1ViewModel by viewModelLazy

    override fun getViewModel(): BetaTestViewModel = screenViewModel

    override fun getScreen(): Screen = Screen.BT_SUBSCRIBED_1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TextConstraintBinding {
        return TextConstraintBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: TextConstraintBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.titleText.setOnClickAction(Subscribed1ContinueClickHandler(this))
    }
}

/*
 * Shows the beta-test screen for a user who is not subscribed. It builds its view model from the
 * needUpdate navigation argument and inflates a scrolling layout with one button. Tapping that
 * button runs WannaSubscribeClickListener, and the button is redrawn each time the view model's
 * button state emits a value.
 */
package com.welteza.app.ui.mideRix.notSubscribed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import mideRix.BetaTestFragment
import mideRix.BetaTestViewModel
import app.binding.ScrollButtonBinding
import com.welteza.app.model.Screen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.subscription.BTNotSubscribedFragmentArgs
import app.subscription.NotSubscribedViewModel
import app.subscription.WannaSubscribeClickListener
import app.common.util.setOnClickAction

class BTNotSubscribedFragment : BetaTestFragment<ScrollButtonBinding>() {

    /**
     * Lazy, so the arguments are parsed only on first access, which happens when the view model
     * factory runs below.
     */
    private val args by lazy { BTNotSubscribedFragmentArgs.fromBundle(screenArguments) }
    /**
     * Koin evaluates this parameter lambda only when it first creates the view model, so
     * needUpdate is read once and passed to its constructor.
     */
    internal val viewModel by viewModel<NotSubscribedViewModel> { parametersOf(args.needUpdate) }

    override fun getScreen(): Screen = Screen.BT_NOT_SUBSCRIBED

    override fun getViewModel(): BetaTestViewModel = viewModel

    override fun attachChildControllers() {
        super.attachChildControllers()

        // The state holder may be null, and then nothing is observed; null emissions are skipped,
        // and the binding is null-checked because it can be gone when a late emission arrives.
        viewModel.buttonStateFlow?.observe(viewLifecycleOwner) {
            if (it != null) {
                binding?.submitApplicationButton?.bindModel(it, true)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScrollButtonBinding {
        return ScrollButtonBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: ScrollButtonBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.submitApplicationButton.setOnClickAction(action = WannaSubscribeClickListener(this))
    }
}

/*
 * A beta-test screen whose optional action rows depend on view model state. Its needUpdate
 * argument is passed to the view model through Koin, as on the first subscribed screen. Binding
 * creation wires the contact and subscribe clicks once. The view state observer sets the reply
 * text, shows or hides the two optional row groups and their shared header, and binds the cancel
 * click.
 */
package com.welteza.app.ui.mideRix.subscribed2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import mideRix.BetaTestFragment
import mideRix.BetaTestViewModel
import app.betatest.subscribed2.BTSubscribed2FragmentArgs
import app.betatest.subscribed2.BetaTestSubscribed2ViewModel
import app.betatest.subscribed2.CancelParticipationClick
import app.betatest.subscribed2.ContactDevelopersClick
import app.betatest.subscribed2.SubscribeToUpdatesClick
import com.welteza.app.model.Screen
import app.binding.NestedScrollFormBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.common.util.ViewUtils
import app.common.util.setOnClickAction

class BTSubscribed2Fragment : BetaTestFragment<NestedScrollFormBinding>() {

    private val args by lazy {
        BTSubscribed2FragmentArgs.fromBundle(screenArguments)
    }

    val screenViewModel: BetaTestSubscribed2ViewModel by viewModel {
        parametersOf(args.needUpdate)
    }

    override fun getViewModel(): BetaTestViewModel = screenViewModel

    override fun getScreen(): Screen = Screen.BT_SUBSCRIBED_2

    override fun attachChildControllers() {
        super.attachChildControllers()

        // If viewState is null, no observer is registered and the rows keep their layout defaults.
        // Observation follows the view lifecycle, and binding?.apply skips an update if the
        // binding is already gone.
        screenViewModel.viewState?.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                binding?.apply {
                    ViewUtils.setText(hintTwo, state.nameTW)

                    val needSubscribeToUpdates = state.hasSubscribeToUpdates
                    val needContactDevelopers = state.hasContactDevelopers
                    // The shared divider and label show when at least one option is on. For
                    // example, subscribe true and contact false shows divider1, labelTwo,
                    // divider2, hintOne, iconTwo and iconOne, and hides divider3, labelOne,
                    // rightImage and leftImage.
                    val hasAnySecondButton = needSubscribeToUpdates || needContactDevelopers

                    ViewUtils.setVisible(divider1, hasAnySecondButton)
                    ViewUtils.setVisible(labelTwo, hasAnySecondButton)
                    ViewUtils.setVisible(divider2, needSubscribeToUpdates)
                    ViewUtils.setVisible(hintOne, needSubscribeToUpdates)
                    ViewUtils.setVisible(iconTwo, needSubscribeToUpdates)
                    ViewUtils.setVisible(iconOne, needSubscribeToUpdates)
                    ViewUtils.setVisible(divider3, needContactDevelopers)
                    ViewUtils.setVisible(labelOne, needContactDevelopers)
                    ViewUtils.setVisible(rightImage, needContactDevelopers)
                    ViewUtils.setVisible(leftImage, needContactDevelopers)

                    // The cancel action is bound only here, on each non-null state. Until the
                    // first state arrives, the title text has no cancel action from this class.
                    titleText.setOnClickAction(CancelParticipationClick(this@BTSubscribed2Fragment))
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NestedScrollFormBinding {
        return NestedScrollFormBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: NestedScrollFormBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // These handlers are bound once, whatever the state. Whether the rows can be seen at all
        // is decided later by the view state observer.
        binding.labelOne.setOnClickAction(ContactDevelopersClick(this))
        binding.hintOne.setOnClickAction(SubscribeToUpdatesClick(this))
    }
}

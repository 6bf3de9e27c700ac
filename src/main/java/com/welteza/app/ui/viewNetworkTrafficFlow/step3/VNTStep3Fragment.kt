/*
 * Shows the third step of the network traffic flow through the shared search fragment. The
 * arguments are read lazily from screenArguments. Their id builds the Koin view model, their url
 * becomes the toolbar title, and the nav bundle passes through unchanged.
 */
package com.welteza.app.ui.viewNetworkTrafficFlow.step3

import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.vnt.SearchViewModel
import ui.vnt.VntSearchFragment
import app.ui.traffic.VNTStep3FragmentArgs
import app.ui.traffic.VNTStep3ViewModel

class VNTStep3Fragment : VntSearchFragment() {

    private val args: VNTStep3FragmentArgs by lazy {
        VNTStep3FragmentArgs.fromBundle(screenArguments)
    }

    /**
     * The id is read from args when the view model is first created, so the arguments must already
     * be in screenArguments by then.
     */
    private val stepViewModel: VNTStep3ViewModel by viewModel { parametersOf(args.id) }

    override fun getNavBundle(): MainNavCmdBundle = args.mainNavCmdBundle

    override fun getToolbarTitle(): TextWrapper = args.url.toTextWrapper()

    override fun getViewModel(): SearchViewModel = stepViewModel

    /**
     * Back navigation is turned off for this step.
     */
    override fun isBackEnabled(): Boolean = false
}

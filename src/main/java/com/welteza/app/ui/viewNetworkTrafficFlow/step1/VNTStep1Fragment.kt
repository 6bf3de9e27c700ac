/*
 * Runs the first step of a network-traffic search, backed by a Koin-supplied view model plugged
 * into the shared search fragment base. The listener callbacks edit the view model's host filter:
 * each reads state.value, builds a new ShareState.Enabled from it and writes it back, then calls
 * setSearchEnabled(true). navigateToStep2 passes the chosen host on in a navigation command.
 */
package com.welteza.app.ui.viewNetworkTrafficFlow.step1

import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.navCmd.VNTStep2NavCmd
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.networktraffic.step1.NetworkTrafficStep1ViewModel
import app.networktraffic.step1.ShareState
import app.networktraffic.step1.VNTStep1FragmentArgs
import networktrafficstep1listener.NetworkTrafficStep1Listener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.vnt.SearchViewModel
import ui.vnt.VntSearchFragment

class VNTStep1Fragment : VntSearchFragment(), NetworkTrafficStep1Listener {

    /**
     * Parsed on first use; requireArguments throws if the fragment has no arguments bundle.
     */
    private val args: VNTStep1FragmentArgs by lazy { VNTStep1FragmentArgs.fromBundle(requireArguments()) }

    private val viewModel: NetworkTrafficStep1ViewModel by viewModel()

    private val ready: Boolean = true

    override fun getNavBundle(): MainNavCmdBundle = args.mainNavCmdBundle

    override fun getToolbarTitle(): TextWrapper = "Network traffic".toTextWrapper()

    override fun getViewModel(): SearchViewModel = viewModel

    /**
     * Back is always allowed, since ready is fixed at true.
     */
    override fun isBackEnabled(): Boolean = ready

    override fun appendHost(host: String) {
        viewModel.apply {
            val curValue = state.value

            when (curValue) {
                is ShareState.Enabled -> {
                    // The host is taken out of the enabled set; a disabled state is left as is
                    val newValue = curValue.hosts - host
                    // Removing the last host leaves an empty Enabled set, not Disabled.
                    state.value = ShareState.Enabled(newValue)
                    setSearchEnabled(true)
                }
                is ShareState.Disabled -> {}
            }
        }
    }

    override fun addHost(host: String) {
        viewModel.apply {
            val curValue = state.value

            // Example: Enabled{"a"} plus "b" gives Enabled{"a","b"}; Disabled plus "b" gives
            // Enabled{"b"}; a duplicate host leaves the set unchanged but still writes a new
            // state.
            val hosts: MutableSet<String> = when (curValue) {
                is ShareState.Enabled -> curValue.hosts.toMutableSet().apply {
                    add(host)
                }
                is ShareState.Disabled -> mutableSetOf(host)
            }
            state.value = ShareState.Enabled(hosts)
            setSearchEnabled(true)
        }
    }

    override fun navigateToStep2(host: String) {
        viewModel.navigate(VNTStep2NavCmd(host))
    }

}

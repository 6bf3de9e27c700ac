/*
 * Runs the second search step for one host, which comes from the navigation arguments and serves
 * as both the view model's Koin parameter and the toolbar title. addId and appendId read the view
 * model's IdFilter from state.value, write a new IdFilter.Enabled back and call
 * setSearchEnabled(true). navigateToStep3 passes the chosen id and url on in a navigation command.
 */
package com.welteza.app.ui.viewNetworkTrafficFlow.step2

import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.navCmd.VNTStep3NavCmd
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.filter.IdFilter
import app.filter.VNTStep2FragmentArgs
import app.filter.VntStep2ViewModel
import networktrafficstep2listener.VntStep2Listener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.vnt.SearchViewModel
import ui.vnt.VntSearchFragment

class VNTStep2Fragment : VntSearchFragment(), VntStep2Listener {

    private val args: VNTStep2FragmentArgs by lazy { VNTStep2FragmentArgs.fromBundle(requireArguments()) }

    /**
     * Building the view model reads args, so it needs the arguments bundle to be present when the
     * view model is first accessed.
     */
    private val viewModel: VntStep2ViewModel by viewModel {
        parametersOf(args.host)
    }

    private val ready: Boolean = true

    override fun getNavBundle(): MainNavCmdBundle = args.mainNavCmdBundle

    override fun getToolbarTitle(): TextWrapper = args.host.toTextWrapper()

    override fun getViewModel(): SearchViewModel = viewModel

    override fun isBackEnabled(): Boolean = ready

    override fun appendId(id: String) {
        viewModel.apply {
            val curValue = state.value

            when (curValue) {
                is IdFilter.Enabled -> {
                    // The id is taken out of the enabled set; a disabled filter is left as is
                    val newValue = curValue.ids - id
                    // Removing the last id leaves an empty Enabled set, not Disabled.
                    state.value = IdFilter.Enabled(newValue)
                    setSearchEnabled(true)
                }
                is IdFilter.Disabled -> {}
            }
        }
    }

    override fun addId(id: String) {
        viewModel.apply {
            val curValue = state.value

            // Example: Enabled{"1"} plus "2" gives Enabled{"1","2"}; Disabled plus "2" gives
            // Enabled{"2"}; the copy keeps the old set untouched.
            val ids: MutableSet<String> = when (curValue) {
                is IdFilter.Enabled -> curValue.ids.toMutableSet().apply {
                    add(id)
                }
                is IdFilter.Disabled -> mutableSetOf(id)
            }
            state.value = IdFilter.Enabled(ids)
            setSearchEnabled(true)
        }
    }

    override fun navigateToStep3(id: String, url: String) {
        viewModel.navigate(VNTStep3NavCmd(id, url))
    }

}

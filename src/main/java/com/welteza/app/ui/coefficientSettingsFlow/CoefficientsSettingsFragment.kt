/*
 * Shows the coefficient settings screen as a list inside the drawer layout, under the coefficients
 * title. The view model's content feed fills a list adapter that lives with the fragment and is
 * attached to the recycler view each time the binding is built. Arguments read from the screen
 * bundle supply the main navigation bundle. Navigation commands raised by list items run against
 * this fragment. Only the toolbar container takes a colour config background.
 */
package com.welteza.app.ui.coefficientSettingsFlow

import android.os.Bundle
import com.welteza.app.model.ColorChanger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import app.args.coefficients.CoefficientsSettingsFragmentArgs
import app.args.coefficients.CoefficientsSettingsViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.binding.SettingsContentBinding
import adapter.BaseListAdapter
import adapter.ListItem
import app.userheader.NavCmdEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.toolbar.BaseToolbar
import app.common.util.setNoOverScroll

class CoefficientsSettingsFragment
    : BaseDrawerFragment<SettingsContentBinding>(), NavCmdEvents {

    // Parsed from the screen arguments on the first call that needs them, such as getNavBundle,
    // and reused after that.
    private val navArgs: CoefficientsSettingsFragmentArgs by lazy {
        CoefficientsSettingsFragmentArgs.fromBundle(screenArguments)
    }

    // Created once per fragment instance rather than per view, so a rebuilt view gets the same
    // adapter object again in onBindingCreated.
    private val adapter =
        BaseListAdapter(this)

    private val viewModel: CoefficientsSettingsViewModel by viewModel()

    override fun getNavBundle(): MainNavCmdBundle =
         navArgs.mainNavCmdBundle

    override fun getScreen(): Screen = Screen.COEFFICIENTS_SETTINGS

    // The Koin-provided view model is handed to the base class as the root controller.
    override fun createRootController(): BaseViewModel = viewModel

    override fun attachChildControllers() {
        super.attachChildControllers()

        // The observer is bound to the view lifecycle owner, so updates stop once the view is
        // destroyed. A null emission skips setItems and leaves the adapter unchanged.
        viewModel.content?.observe(viewLifecycleOwner) {
            // The provider's items are all list items (ArrayList<Any> by its interface).
            @Suppress("UNCHECKED_CAST")
            if (it != null) adapter.setItems(it as List<ListItem>)
        }
    }

    // Every command runs with this fragment as its host, whatever view id sent it.
    override fun openNavCmd(viewId: String?, navCmd: NavCmd) {
        navCmd.execute(this)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsContentBinding {
        return SettingsContentBinding.inflate(inflater, container)
    }

    override fun onBindingCreated(binding: SettingsContentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.contentRecyclerView.run {
            // Inside run, a bare adapter would name the recycler view's own property, so the
            // fragment's field is reached through the labelled this.
            adapter = this@CoefficientsSettingsFragment.adapter
            layoutManager = WrappedLinearLayoutManager(this@CoefficientsSettingsFragment.context)
            setNoOverScroll()
        }
    }

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: SettingsContentBinding
    ): List<ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)
    }

    override fun createPresenter(
        activity: FragmentActivity,
        binding: SettingsContentBinding
    ): BaseToolbar {
        return createToolbarPresenter(
            titleTW = R.string.coefficients.toTextWrapper(),
            activity = activity,
            toolbarContainer = binding.toolbarContainer
        )
    }
}

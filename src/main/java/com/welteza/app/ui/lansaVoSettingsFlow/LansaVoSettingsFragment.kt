/*
 * Shows a settings screen as a single scrolling list with a titled toolbar. The view model
 * publishes a list of view items, and the observer hands each non-null list to one adapter that
 * onBindingCreated attaches to the recycler view. Because that adapter is a field built with the
 * fragment, the observer and the binding setup share the same instance and stay connected
 * whichever runs first. The toolbar gets its title from a string resource, and its container is
 * tinted from the colour config. The navigation bundle is read from the screen arguments.
 */
package com.welteza.app.ui.lansaVoSettingsFlow

import adapter.BaseListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import app.binding.SettingsContentBinding
import com.welteza.app.kz.R
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.common.util.setNoOverScroll
import app.lansavo.viewmodel.FastBetSettingsViewModel
import app.userheader.NavCmdEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.toolbar.BaseToolbar
import fastbetsettings.LansaVoSettingsFragmentArgs

class LansaVoSettingsFragment :
    BaseDrawerFragment<SettingsContentBinding>(),
    NavCmdEvents {

    /**
     * Parsed lazily, so screenArguments is only read the first time getNavBundle needs the bundle.
     */
    private val args by lazy { LansaVoSettingsFragmentArgs.fromBundle(screenArguments) }

    private val adapter = BaseListAdapter(this)

    private val viewModel: FastBetSettingsViewModel by viewModel()

    /**
     * The tag is ignored; every command simply executes against this fragment.
     */
    override fun openNavCmd(tag: String?, navCmd: NavCmd) {
        navCmd.execute(this)
    }

    override fun attachChildControllers() {
        super.attachChildControllers()
        with(viewModel) {
            // viewItems is nullable: when it is null no observer is registered and the list stays
            // empty, and null emissions are skipped so the adapter keeps its last list.
            viewItems?.observe(viewLifecycleOwner) {
                if (it != null) {
                    adapter.submitList(it)
                }
            }
        }
    }

    override fun onBindingCreated(binding: SettingsContentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        with(binding) {
            contentRecyclerView.adapter = this@LansaVoSettingsFragment.adapter
            // The layout manager is given the fragment context, which is null if the fragment is
            // not attached at this point.
            contentRecyclerView.layoutManager = WrappedLinearLayoutManager(context)
            contentRecyclerView.setNoOverScroll()
        }
    }

    override fun createPresenter(activity: FragmentActivity, binding: SettingsContentBinding): BaseToolbar {
        return with(binding) {
            createToolbarPresenter(
                titleTW = R.string.fast_bet.toTextWrapper(),
                activity = activity,
                toolbarContainer = toolbarContainer
            )
        }
    }

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: SettingsContentBinding
    ): List<ColorChanger.Model.ViewBackground> {
        // Only the toolbar container takes a background from the colour config; the list keeps its
        // own.
        with(binding) {
            return createViewBackgrounds(
                arrayOf<View>(
                    toolbarContainer
                ),
                config
            )
        }
    }

    override fun getNavBundle(): MainNavCmdBundle = args.getMainNavCmdBundle()

    override fun getScreen(): Screen = Screen.FAST_BET_SETTINGS

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SettingsContentBinding {
        return SettingsContentBinding.inflate(inflater, parent)
    }

    /**
     * The same view model that feeds the list also serves as the root controller.
     */
    override fun createRootController(): BaseViewModel = viewModel
}

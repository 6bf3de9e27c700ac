/*
 * Shows the bet settings as a list inside a drawer-based screen that has a toolbar titled with the
 * bet string. The view model's state supplies the list items, and each new list replaces the
 * adapter's contents. onBindingCreated attaches the adapter and layout manager to the
 * RecyclerView. attachChildControllers starts observing the view model. Navigation commands from
 * the list are executed against this fragment.
 */
package com.welteza.app.ui.betSettingsFlow

import adapter.BaseListAdapter
import com.welteza.app.model.ColorChanger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import betsettings.BetSettingsFragmentArgs
import app.ui.betsettings.BetSettingsViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.binding.SettingsContentBinding
import app.userheader.NavCmdEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.toolbar.BaseToolbar
import app.common.util.setNoOverScroll

class BetSettingsFragment : BaseDrawerFragment<SettingsContentBinding>(), NavCmdEvents {

    /**
     * Parsed only on first use, which is the first getNavBundle call, so screenArguments must be
     * available by then.
     */
    private val args: BetSettingsFragmentArgs by lazy {
        BetSettingsFragmentArgs.fromBundle(screenArguments)
    }

    /**
     * Created once per fragment instance, so the same adapter is reattached whenever the view is
     * recreated and is refilled by the next state delivery.
     */
    private val adapter = BaseListAdapter(this)

    private val viewModel: BetSettingsViewModel by viewModel()

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Bound to the view lifecycle, so updates stop when the view is destroyed and the latest
        // list is redelivered to the new observer when the view comes back.
        viewModel.state.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items)
        }
    }

    override fun onBindingCreated(binding: SettingsContentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.contentRecyclerView.apply {
            adapter = this@BetSettingsFragment.adapter
            layoutManager = WrappedLinearLayoutManager(this@BetSettingsFragment.context)
            setNoOverScroll()
        }
    }

    override fun createPresenter(
        activity: FragmentActivity,
        binding: SettingsContentBinding
    ): BaseToolbar {
        return createToolbarPresenter(
            titleTW = R.string.bet.toTextWrapper(),
            activity = activity,
            toolbarContainer = binding.toolbarContainer
        )
    }

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: SettingsContentBinding
    ): List<ColorChanger.Model.ViewBackground> {
        // Only the toolbar container takes its background from the colour config; the list keeps
        // its own background.
        return createViewBackgrounds(
            arrayOf<View>(binding.toolbarContainer),
            config
        )
    }

    override fun getNavBundle(): MainNavCmdBundle = args.mainNavCmdBundle

    override fun getScreen(): Screen = Screen.BET_SETTINGS

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SettingsContentBinding {
        return SettingsContentBinding.inflate(inflater, parent, false)
    }

    /**
     * The bet settings view model serves as the root controller that the base class drives.
     */
    override fun createRootController(): BaseViewModel = viewModel

    override fun openNavCmd(actionId: String?, navCmd: NavCmd) {
        // actionId is ignored, so every command runs the same way, with this fragment as its host.
        navCmd.execute(this)
    }
}

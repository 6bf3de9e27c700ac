/*
 * Shows proxy settings as a scrolling list on a drawer screen, with a toolbar titled from the
 * proxy string resource. The view model's state is observed and each non-null list is submitted to
 * one adapter, which is attached to the RecyclerView with a wrapped linear layout manager once the
 * binding exists. Navigation commands reach the fragment through openNavCmd and are passed on to
 * the view model. The same view model is returned as the root controller. The navigation bundle
 * comes from the screen arguments.
 */
package com.welteza.app.ui.proxyFlow

import android.os.Bundle
import com.welteza.app.model.ColorChanger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.SettingsProxyBinding
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.ui.proxyFlow.SettingsProxyFragmentArgs
import app.ui.proxysettings.SettingsProxyViewModel
import app.userheader.NavCmdEvents
import adapter.BaseListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsProxyFragment : BaseDrawerFragment<SettingsProxyBinding>(), NavCmdEvents {
    override fun getScreen(): Screen =
        Screen.PROXY_SETTINGS
    /**
     * Parsed from screenArguments only on first access, so the arguments must be set before
     * getNavBundle is first called.
     */
    private val args by lazy { SettingsProxyFragmentArgs.fromBundle(screenArguments) }

    /**
     * Created with the fragment instance rather than with each view, so the same adapter and its
     * list are reused when the view is recreated.
     */
    private val adapter: BaseListAdapter = BaseListAdapter(this)

    override fun createPresenter(activity: FragmentActivity, binding: SettingsProxyBinding) =
            createToolbarPresenter(
                    titleTW = R.string.proxy.toTextWrapper(),
                    activity = activity,
                    toolbarContainer = binding.toolbarContainer
            )

    override fun openNavCmd(source: String?, navCmd: NavCmd) {
        // The source is ignored, so every command is handled the same way regardless of where it
        // came from.
        viewModel.navigate(navCmd)
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        with(viewModel.state) {
            observe(viewLifecycleOwner) {
                // A null state is skipped, leaving the list shown previously in place.
                it?.let { adapter.submitList(it) }
            }
        }
    }

    override fun onBindingCreated(binding: SettingsProxyBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val manager = WrappedLinearLayoutManager(context)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
    }

    // Detached in onDestroyView, so the kept adapter does not hold the destroyed list.
    override fun getRecyclerViews() = listOf(binding?.recyclerView)

    /**
     * Only the toolbar container is recoloured from the colour config; the list keeps its own
     * background.
     */
    override fun getViewBackgrounds(config: ColorConfig, binding: SettingsProxyBinding): List<ColorChanger.Model.ViewBackground> =
        createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)

    /**
     * Resolved lazily through Koin, so using it above its declaration is fine as long as that
     * happens after construction.
     */
    private val viewModel: SettingsProxyViewModel by viewModel()

    /**
     * Throws NullPointerException if the arguments carry no bundle.
     */
    override fun getNavBundle(): MainNavCmdBundle = args.mainNavCmdBundle!!
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
            SettingsProxyBinding.inflate(inflater, container)

    override fun createRootController(): BaseViewModel = viewModel
}

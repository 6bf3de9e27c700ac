/*
 * Shows the security settings list. createToolbarPresenter creates a standard titled toolbar, the
 * content RecyclerView is bound to a single adapter, and items observed from SecurityInfoViewModel
 * are copied into it. Arguments and the navigation bundle are read lazily from screenArguments.
 * Navigation commands are passed to the view model without using their tag.
 */
package com.welteza.app.ui.securityInfoFlow

import android.os.Bundle
import com.welteza.app.model.ColorChanger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import adapter.BaseListAdapter
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import app.binding.SettingsContentBinding
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.securityinfo.SecurityInfoNavCmdArgs
import app.securityinfo.SecurityInfoViewModel
import app.toolbar.BaseToolbar
import app.userheader.NavCmdEvents

class SecurityInfoFragment : BaseDrawerFragment<SettingsContentBinding>(),
    NavCmdEvents {

    private val args: SecurityInfoNavCmdArgs by lazy { SecurityInfoNavCmdArgs.fromBundle(screenArguments) }
    /**
     * Scoped to this fragment rather than the activity, because the owner producer returns the
     * fragment.
     */
    private val viewModel: SecurityInfoViewModel by viewModel(ownerProducer = { this })

    /**
     * Created once per fragment instance, so it outlives view recreation and is set on each new
     * RecyclerView in onBindingCreated.
     */
    private val adapter = BaseListAdapter(this)

    override fun getScreen(): Screen = Screen.SECURITY_SETTINGS

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SettingsContentBinding =
        SettingsContentBinding.inflate(inflater, parent)

    override fun createPresenter(activity: FragmentActivity, binding: SettingsContentBinding): BaseToolbar =
        createToolbarPresenter(
            R.string.security.toTextWrapper(),
            activity,
            binding.toolbarContainer,
        )

    override fun getViewBackgrounds(colorConfig: ColorConfig, binding: SettingsContentBinding): List<ColorChanger.Model.ViewBackground> {
        // Only the toolbar container takes the configured background; no other view is passed.
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), colorConfig)
    }

    override fun getNavBundle(): MainNavCmdBundle = args.getMainNavCmdBundle()

    override fun createRootController(): BaseViewModel = viewModel

    override fun onBindingCreated(binding: SettingsContentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        with(binding.contentRecyclerView) {
            adapter = this@SecurityInfoFragment.adapter
            layoutManager = WrappedLinearLayoutManager(context = this@SecurityInfoFragment.context)
        }
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Registered on each view creation with viewLifecycleOwner, so one observer is live per
        // view. A null list is ignored rather than clearing the adapter.
        viewModel.viewItems?.observe(viewLifecycleOwner, Observer { items ->
            if (items != null) adapter.setItems(items)
        })
    }

    override fun openNavCmd(tag: String?, navCmd: NavCmd) {
        viewModel.navigate(navCmd)
    }
}

/*
 * Shows email settings as a list: the view model's content feeds a list adapter on a recycler
 * view, and navigation commands from items run against this fragment. Screen arguments supply the
 * nav bundle, and the toolbar carries the email title.
 */
package com.welteza.app.ui.emailFlow.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.model.ColorChanger.Model.ViewBackground
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.binding.SettingsContentBinding
import app.emailsettings.EmailSettingsNavCmdArgs
import app.emailsettings.EmailSettingsViewModel
import adapter.BaseListAdapter
import app.userheader.NavCmdEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.toolbar.BaseToolbar
import app.common.util.setNoOverScroll

class EmailSettingsFragment : BaseDrawerFragment<SettingsContentBinding>(), NavCmdEvents {
    /**
     * Parsed on first access, so screenArguments must be available by the time getNavBundle is
     * first called.
     */
    private val navArgs: EmailSettingsNavCmdArgs by lazy {
        EmailSettingsNavCmdArgs.fromBundle(screenArguments)
    }

    /**
     * The same instance is attached to the recycler view and refilled by the content observer.
     */
    private val adapter = BaseListAdapter(this)

    private val viewModel: EmailSettingsViewModel by viewModel()

    /**
     * The key is ignored; every command runs with this fragment as its target.
     */
    override fun openNavCmd(key: String?, navCmd: NavCmd) {
        navCmd.execute(this)
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Tied to the view lifecycle so updates stop with the view; a null content leaves nothing
        // observed, and null emissions keep the current items.
        viewModel.content?.observe(viewLifecycleOwner) {
            if (it != null) adapter.setItems(it)
        }
    }

    override fun onBindingCreated(binding: SettingsContentBinding, savedState: Bundle?, ) {
        super.onBindingCreated(binding, savedState)

        binding.contentRecyclerView.apply {
            // Qualified with the fragment because inside apply a bare adapter would mean the
            // recycler view's own property.
            adapter = this@EmailSettingsFragment.adapter
            layoutManager = WrappedLinearLayoutManager(this@EmailSettingsFragment.context)
            setNoOverScroll()
        }
    }

    override fun createPresenter(activity: FragmentActivity, binding: SettingsContentBinding, ): BaseToolbar {
        return createToolbarPresenter(
            titleTW = R.string.email.toTextWrapper(),
            activity = activity,
            toolbarContainer = binding.toolbarContainer,
        )
    }

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: SettingsContentBinding,
    ): List<ViewBackground> {
        // Only the toolbar container gets a background from the colour config.
        return createViewBackgrounds(
            arrayOf<View>(
                binding.toolbarContainer,
            ),
            config,
        )
    }

    override fun getNavBundle(): MainNavCmdBundle = navArgs.mainNavCmdBundle

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsContentBinding {
        return SettingsContentBinding.inflate(inflater, container, false)
    }

    override fun createRootController(): BaseViewModel = viewModel

    override fun getScreen(): Screen = Screen.EMAIL_SETTINGS
}

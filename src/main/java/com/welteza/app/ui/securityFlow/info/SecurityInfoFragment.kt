/*
 * Hosts the security settings list. It hands its Koin-provided view model to the shared
 * settings-content fragment, takes the flags from its navigation arguments, and builds the default
 * toolbar titled with the security string.
 */
package com.welteza.app.ui.securityFlow.info

import android.app.Activity
import android.widget.FrameLayout
import com.welteza.app.R
import com.welteza.app.ui.common.fragment.SettingsContentFragment
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.common.viewModel.SettingsContentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SecurityInfoFragment : SettingsContentFragment() {

    private val securityInfoViewModel by viewModel<SecurityInfoViewModel>()

    override fun getSettingsContentViewModel(): SettingsContentViewModel = securityInfoViewModel

    /**
     * The arguments are parsed from the bundle once, the first time flags() reads them.
     */
    private val args by lazy { SecurityInfoFragmentArgs.fromBundle(getSafeArguments()) }

    override fun flags(): Int = args.flags

    override fun createToolbar(activity: Activity): BaseToolbar {
        // requireView throws unless the fragment's view currently exists, so this must run while
        // the view is alive.
        val toolbarContainer = requireView().findViewById<FrameLayout>(R.id.settings_content_toolbar_container)
        return createToolbarDefault(activity, toolbarContainer, R.string.security)
    }
}

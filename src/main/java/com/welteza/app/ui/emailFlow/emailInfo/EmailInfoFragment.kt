/*
 * Hosts the email settings screen on the shared settings-content fragment, supplying its view
 * model, a toolbar titled with the email string, and flags read from the navigation arguments.
 */
package com.welteza.app.ui.emailFlow.emailInfo

import android.app.Activity
import android.widget.FrameLayout
import com.welteza.app.R
import com.welteza.app.ui.common.fragment.SettingsContentFragment
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.common.viewModel.SettingsContentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailInfoFragment : SettingsContentFragment() {

    private val viewModel: EmailInfoViewModel by viewModel()
    /**
     * Arguments are parsed on first access and then reused.
     */
    private val args: EmailInfoFragmentArgs by lazy { EmailInfoFragmentArgs.fromBundle(getSafeArguments()) }

    override fun getSettingsContentViewModel(): SettingsContentViewModel {
        return viewModel
    }

    override fun createToolbar(activity: Activity): BaseToolbar {
        // requireView throws if the view is not yet created, so this must run after view creation.
        val toolbarContainer = requireView().findViewById<FrameLayout>(R.id.settings_content_toolbar_container)
        return createToolbarDefault(activity, toolbarContainer, R.string.email)
    }

    /**
     * The email action rows navigate with flags set to 1 to show a back button.
     */
    override fun flags(): Int = args.flags

}

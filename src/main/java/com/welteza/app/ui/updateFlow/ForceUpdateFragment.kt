/*
 * Shows a force-update screen: the subtitle runs a retry action, and the title opens the site link
 * only when the current update settings supply one. The view model comes from Koin with the
 * FORCE_UPDATE screen as its parameter and also serves as the root controller. The toolbar is
 * built in the second frame from a nav bundle read from the screen arguments, with a default when
 * none is given. The back key closes the whole hosting activity.
 */
package com.welteza.app.ui.updateFlow

import android.os.Bundle
import com.welteza.app.model.ColorChanger
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import android.view.View
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.remote.model.UpdateSettings
import app.binding.FramedTextBinding
import app.common.util.setOnClickAction
import app.common.util.setVisibleOrGone
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.toolbar.BaseToolbar
import app.toolbar.ForceUpdateToolbar
import app.jalvedor.UpdateDialogViewModel
import updateFlow.ExternalLinkClick
import com.welteza.app.ui.updateFlow.ForceUpdateFragmentArgs
import updateFlow.ForceUpdateRetryClick

class ForceUpdateFragment : BaseDrawerFragment<FramedTextBinding>() {

    override fun getScreen(): Screen = Screen.FORCE_UPDATE

    /**
     * Koin creates this lazily on first access and passes Screen.FORCE_UPDATE into the
     * UpdateDialogViewModel's parameters.
     */
    internal val viewModel by viewModel<UpdateDialogViewModel> {
        parametersOf(Screen.FORCE_UPDATE)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FramedTextBinding =
        FramedTextBinding.inflate(inflater, container, false)

    override fun createRootController(): BaseViewModel = viewModel

    override fun onBindingCreated(f: FramedTextBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(f, savedInstanceState)

        f.subtitleText.setOnClickAction(ForceUpdateRetryClick(this))

        // The settings are read once, when the binding is created, so settings that change later
        // do not update the title link.
        val updateSettings = KoinHelper.updateRepository.settingsFlow.value

        // only the V1 settings carry a site link
        val siteUrl = when (updateSettings) {
            is UpdateSettings.V1 -> updateSettings.siteUrl
            is UpdateSettings.V2 -> ""
        }

        f.titleText.run {
            // For V2 the URL is empty, so the title is gone; its click action is still attached
            // with the empty URL.
            val hasSiteUrl = siteUrl.isNotEmpty()
            setVisibleOrGone(hasSiteUrl)
            setOnClickAction(ExternalLinkClick(siteUrl, this@ForceUpdateFragment))
        }
    }

    override fun createPresenter(activity: FragmentActivity, f: FramedTextBinding): BaseToolbar {
        return ForceUpdateToolbar(activity, f.secondFrame, getNavBundle())
    }

    override fun getViewBackgrounds(config: ColorConfig, f: FramedTextBinding): List<ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(arrayOf<View>(f.secondFrame), config)
    }

    /**
     * The hosting activity is finished, and true is returned so the key counts as handled; if the
     * fragment is detached and activity is null, only true is returned.
     */
    override fun isKeyConsumed(): Boolean {
        activity?.finish()
        return true
    }

    /**
     * Falls back to MainNavCmdBundle.forceUpdate when the arguments carry no bundle.
     */
    override fun getNavBundle(): MainNavCmdBundle =
        navArgs.mainNavCmdBundle ?: MainNavCmdBundle.forceUpdate

    /**
     * It is lazy, so the arguments are parsed on first use, which is the first getNavBundle call;
     * screenArguments must be available by then.
     */
    private val navArgs by lazy { ForceUpdateFragmentArgs.fromBundle(screenArguments) }
}
